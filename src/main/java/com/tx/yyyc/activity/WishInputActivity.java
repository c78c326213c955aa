/*
 * Lets the user write a wish on the card type passed in the intent. A text watcher caps the
 * content at wishLimit characters and shows how many are left. The header's right button checks
 * the name, then the content, and asks for confirmation in a dialog. On confirm it builds a new
 * card from the template plus the entered text and the time, saves it through the presenter, posts
 * UpdateWishBean on EventBus and opens the completion screen with that card. The presenter is
 * attached in initData and detached in onDestroy.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.ToastUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.UpdateWishBean;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.dialog.QifuRecordNextDialog;
import com.tx.yyyc.helper.ResourceHelper;
import com.tx.yyyc.presenter.SaveView;
import com.tx.yyyc.presenter.WishBrandSavePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 许愿填写页面
 */

public class WishInputActivity extends BaseActivity implements SaveView {
    @BindView(R.id.iv_wish_input_brand)
    ImageView mIvBrand;
    @BindView(R.id.et_wish_input_content)
    EditText mEtContent;
    @BindView(R.id.et_wish_input_name)
    EditText mEtName;
    @BindView(R.id.tv_limit_word_count)
    TextView mTvLimit;
    /**
     * The maximum length of the wish text, used both for truncation and for the label.
     */
    private int wishLimit = 100;
    /**
     * Template card whose name, image and explanation are copied into the saved card. The template
     * itself is never changed.
     */
    private WishBrand wishBrand;
    private WishBrandSavePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_input;
    }

    @Override
    public void initData(Bundle bundle) {
        presenter = new WishBrandSavePresenter();
        presenter.attachView(this);
        wishBrand = (WishBrand) getIntent().getSerializableExtra("wishbrand");
    }

    @Override
    public void initView() {
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_shenminglist_header_bg);
        mTvTitle.setText("填写愿望");
        mTvTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
        mTvRightTitle.setText("完成");
        mTvRightTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
        mTvRightTitle.setTextSize(12);
        mIvClose.setImageResource(R.mipmap.icon_back_brown);

        mTvLimit.setText(String.format("限%d字", wishLimit));
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString();
                // Empty input shows the limit itself rather than a remaining count.
                if (TextUtils.isEmpty(input)) {
                    mTvLimit.setText(String.format("限%d字", wishLimit));
                } else {
                    // When the text goes over the limit (for example 120 pasted characters), the
                    // first 100 are kept, written back, and the cursor moves to the end. setText
                    // runs this watcher again with 100 characters, so the label ends at 0
                    // remaining.
                    if (input.length() > wishLimit) {
                        input = input.substring(0, wishLimit);
                        mEtContent.setText(input);
                        mEtContent.setSelection(input.length());
                    }
                    mTvLimit.setText(String.format("还可输入%d字", wishLimit - input.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mIvBrand.setImageResource(ResourceHelper.getImageResId(this, wishBrand.getWish_image()));
    }

    @OnClick(R.id.tv_header_right)
    public void onRightClick() {
        // The name is checked first, so a missing name is reported even when the content is also
        // empty.
        final String name = mEtName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入您的姓名");
        } else {
            // Name and content are captured here, so edits made while the dialog is open are not
            // saved.
            final String content = mEtContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show("请输入许愿内容");
            } else {
                final QifuRecordNextDialog dialog = new QifuRecordNextDialog(this);
                dialog.setImageVisibility(View.GONE);
                dialog.setHintText(getString(R.string.s_wish_hint));
                dialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        // A new card is built so the template is left untouched. The timestamp is
                        // the confirm time in milliseconds.
                        WishBrand realCard = new WishBrand();
                        realCard.setWishName(wishBrand.getWishName());
                        realCard.setWish_image(wishBrand.getWish_image());
                        realCard.setExplain(wishBrand.getExplain());
                        realCard.setWish_username(name);
                        realCard.setWish_content(content);
                        realCard.setCreateTimeL(System.currentTimeMillis());
                        presenter.saveWishBrand(realCard);
                        // Posted right after the save call, so subscribers of UpdateWishBean can
                        // react to the new card.
                        EventBus.getDefault().post(new UpdateWishBean());
                        Intent intent = new Intent(WishInputActivity.this, WishCompleteActivity.class);
                        // Sent under the same "wishbrand" key that WishCompleteActivity reads.
                        intent.putExtra("wishbrand", realCard);
                        startActivity(intent);
                    }
                });
                dialog.setOnThinkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only closes the dialog; the inputs keep their text for further editing.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }
    }

    @Override
    public void onResult(String msg, String info) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached after the base teardown.
        presenter.detachView();
    }
}
