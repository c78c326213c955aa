/*
 * Shows one wish brand's image and explanation, taken from the "wishbrand" intent extra read in
 * initData. Its button passes the same brand on to WishInputActivity.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper.ResourceHelper;

public class WishBrandIntroduceActivity extends BaseActivity {
    @BindView(R.id.iv_wish_brand) ImageView mIvWish;
    @BindView(R.id.tv_wish_explain) TextView mTvWishExplain;
    private WishBrand wishBrand;
    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_brand_introduce;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        wishBrand = (WishBrand) getIntent().getSerializableExtra("wishbrand");
    }

    @Override
    public void initView() {
        // Needs the caller to supply the "wishbrand" extra, as WishBrandActivity does, because
        // initView uses it directly.
        mIvWish.setImageResource(ResourceHelper.getImageResId(this,wishBrand.getWish_image()));
        mTvWishExplain.setText(wishBrand.getExplain());
    }

    @OnClick(R.id.tv_go_input_wish)
    public void onClick() {
        Intent intent = new Intent(this,WishInputActivity.class);
        // Forwards the same brand under the same key for WishInputActivity.
        intent.putExtra("wishbrand",wishBrand);
        startActivity(intent);
    }
}
