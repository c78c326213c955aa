/*
 * Lets the user write a blessing and a yuanzhu name for a god passed in through the god_name and
 * god_image_name extras. initView shows the god's image and keeps the blessing within wordLimit
 * characters, with a label that counts the characters left. The header's right button checks both
 * fields and opens a QifuRecordNextDialog. Confirming saves the note through QfNotePresenter,
 * returns godName, content and yuanzhu to the caller with RESULT_OK, and finishes the activity.
 * The dialog's other button only closes it.
 */
package com.tx.yyyc.activity;

import android.app.Activity;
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
import com.tx.yyyc.dialog.QifuRecordNextDialog;
import com.tx.yyyc.helper.ResourceHelper;
import com.tx.yyyc.presenter.QfNotePresenter;
import com.tx.yyyc.presenter.QfNoteView;

/**
 * 祈福记录 - 输入页
 */

public class BlessInputActivity extends BaseActivity implements QfNoteView {

    @BindView(R.id.iv_bless_input_shen)
    ImageView mIvGod;

    @BindView(R.id.et_bless_input)
    EditText mEtContent;

    @BindView(R.id.et_bless_input_yuanzhu)
    EditText mEtYuanzhu;

    @BindView(R.id.tv_limit_work_count)
    TextView mTvWordLimit;

    private QfNotePresenter presenter;
    /**
     * Maximum blessing length in characters, used both for truncation and for the counter label.
     */
    private int wordLimit = 200;
    private String godName;
    private String godImageName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bless_input;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new QfNotePresenter();
        presenter.attachView(this);

        // Both extras are read once; godImageName is used for both the page image and the dialog
        // image.
        godImageName = getIntent().getStringExtra("god_image_name");
        godName = getIntent().getStringExtra("god_name");
    }

    @Override
    public void initView() {
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_header_bg);
        mTvTitle.setText("我的祈福");
        mTvRightTitle.setText("下一步");
        mTvRightTitle.setTextColor(getResources().getColor(R.color.c_white));
        mTvRightTitle.setTextSize(12f);

        // The label before any typing reads 限200字.
        mTvWordLimit.setText(String.format("限%d字", wordLimit));

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    mTvWordLimit.setText(String.format("限%d字", wordLimit));
                } else {
                    if (text.length() > wordLimit) {
                        text = text.substring(0, wordLimit);
                        mEtContent.setText(text);
                        // Places the cursor after the kept text so that typing continues at the
                        // end.
                        mEtContent.setSelection(text.length());
                    }
                    mTvWordLimit.setText(String.format("还可输入%d字", wordLimit - text.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // ResourceHelper turns the image name from the extra into a drawable id.
        mIvGod.setImageResource(ResourceHelper.getImageResId(this, godImageName));
    }

    @Override
    public void onResult(String state, String desc) {

    }

    @OnClick(R.id.tv_header_right)
    public void onRightClick() {
        final String content = mEtContent.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show("请输入祈福内容");
            return;
        }
        final String yuanzhu = mEtYuanzhu.getText().toString();
        if (TextUtils.isEmpty(yuanzhu)) {
            ToastUtils.show("请输入缘主");
            return;
        }

        final QifuRecordNextDialog dialog = new QifuRecordNextDialog(this);
        dialog.setGodImage(godImageName);
        dialog.setImageVisibility(View.VISIBLE);
        dialog.setHintText(getString(R.string.s_qifu_hint));
        dialog.setOnConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // 保存祈福便签
                presenter.saveQfNote(godName, content, yuanzhu);

                // The result keys are godName, content and yuanzhu, unlike the god_name extra this
                // screen received.
                Intent intent = new Intent();
                intent.putExtra("godName", godName);
                intent.putExtra("content", content);
                intent.putExtra("yuanzhu", yuanzhu);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        // This button only closes the dialog, so the typed text stays available for editing.
        dialog.setOnThinkClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
