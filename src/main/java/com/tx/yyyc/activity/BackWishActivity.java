/*
 * Redeem screen driven by intent extras: initData reads name, image, createTime and from, and
 * initView shows the picture and name. The confirm button runs backWish, which deletes through
 * QiFuPresenter and finishes with RESULT_OK. For a wish, WishBrandLoader is asked for the plaque
 * by name, and its reply may overwrite image. from decides both which record is deleted and which
 * result key is used, god_name or wishName.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.DeleteQifuRecord;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper.ResourceHelper;
import com.tx.yyyc.presenter.QiFuPresenter;
import com.tx.yyyc.presenter.WishBrandLoader;
import com.tx.yyyc.presenter.WishBrandQueryContract;

import org.greenrobot.eventbus.EventBus;

/**
 * 还愿: shows the god (from 我的祈福, "from" 3) or the wish's plaque being redeemed; confirming removes the
 * blessing record or the wish and returns its name and "createTime" to the caller.
 */
public class BackWishActivity extends BaseActivity implements WishBrandQueryContract.WishBrandDetailView {
    /**
     * Value of the from extra that marks a blessing; any other value, including the default 0 when
     * the extra is missing, is handled as a wish.
     */
    private static final int FROM_BLESSING = 3;

    private String name;
    private String image;
    private long createTime;
    private int from;
    private QiFuPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_wish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        name = getIntent().getStringExtra("name");
        image = getIntent().getStringExtra("image");
        // Defaults to 0 when absent, and that 0 is then passed to removeWishBrand and returned to
        // the caller unchanged.
        createTime = getIntent().getLongExtra("createTime", 0);
        from = getIntent().getIntExtra("from", 0);
        if (from != FROM_BLESSING) {
            // a wish: the picture of its plaque, found by the wish's name
            WishBrandLoader loader = new WishBrandLoader();
            loader.attachView(this);
            loader.loadWishBrand(name);
        }
        presenter = new QiFuPresenter();
    }

    @Override
    public void initView() {
        mTvTitle.setText(R.string.s_go_back_wish);
        // Without an image extra, or a plaque image set before this runs, the layout's own picture
        // stays.
        if (!TextUtils.isEmpty(image)) {
            ((ImageView) findViewById(R.id.iv_back_wish)).setImageResource(ResourceHelper.getImageResId(this, image));
        }
        ((TextView) findViewById(R.id.tv_back_wish_name)).setText(name);
        findViewById(R.id.tv_back_wish_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backWish();
            }
        });
    }

    @Override
    public void onWishBrandQueried(String wishName, WishBrand wishBrand) {
        // A null plaque keeps the image that came with the intent.
        if (wishBrand != null) {
            image = wishBrand.getWish_image();
        }
    }

    @Override
    public void onResult(String msg, String desc) {
    }

    private void backWish() {
        Intent data = new Intent();
        data.putExtra("createTime", createTime);
        // A blessing is removed by god name alone, while a wish is removed by name together with
        // createTime.
        if (from == FROM_BLESSING) {
            presenter.removeTodayRecord(name);
            EventBus.getDefault().post(new DeleteQifuRecord(name));
            data.putExtra("god_name", name);
        } else {
            presenter.removeWishBrand(name, createTime);
            data.putExtra("wishName", name);
        }
        // The result must be set before finish so the caller receives these extras in
        // onActivityResult.
        setResult(RESULT_OK, data);
        finish();
    }
}
