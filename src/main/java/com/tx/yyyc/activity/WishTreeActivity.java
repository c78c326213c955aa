/*
 * Wish tree screen. Tapping a branch image asks WishBrandLoader for the saved card of one fixed
 * category. The loader answers through onWishBrandQueried, which opens card selection when no
 * record exists and otherwise shows the saved wish in a dialog. Two text buttons open card
 * selection and the user's wish list directly. The loader is attached in initData, which onClick
 * relies on, and detached in onDestroy.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.dialog.WishTreeDialog;
import com.tx.yyyc.presenter.WishBrandLoader;
import com.tx.yyyc.presenter.WishBrandQueryContract;

/**
 * 许愿树页面
 */

public class WishTreeActivity extends BaseActivity implements WishBrandQueryContract.WishBrandDetailView {
    @BindView(R.id.iv_wish_tree_chue)
    ImageView mIvChue;
    @BindView(R.id.iv_wish_tree_aiqing2)
    ImageView mIvAiqing2;
    @BindView(R.id.iv_wish_tree_caiyun)
    ImageView mIvCaiyun;
    @BindView(R.id.iv_wish_tree_shiye1)
    ImageView mIvShiye1;
    @BindView(R.id.iv_wish_tree_pingan)
    ImageView mIvPingan;
    @BindView(R.id.iv_wish_tree_aiqing)
    ImageView mIvAiqing;
    @BindView(R.id.iv_wish_tree_xueyechengjiu)
    ImageView mIvShiye2;
    @BindView(R.id.iv_wish_tree_bisheng)
    ImageView mIvBisheng;
    @BindView(R.id.iv_wish_tree_hongyun1)
    ImageView mIvHongyun1;
    @BindView(R.id.iv_wish_tree_nanhaichengzhang)
    ImageView mIvHongyun2;
    @BindView(R.id.iv_wish_tree_nvhaichengzhang)
    ImageView mIvChue2;
    /**
     * Attached to this activity as its view, so the loader can report back through
     * onWishBrandQueried.
     */
    private WishBrandLoader presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_tree;
    }

    @Override
    public void initData(Bundle bundle) {
        presenter = new WishBrandLoader();
        presenter.attachView(this);
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_wish_tree_pingan, R.id.iv_wish_tree_shiye1, R.id.iv_wish_tree_bisheng,
            R.id.iv_wish_tree_caiyun, R.id.iv_wish_tree_xueyechengjiu, R.id.iv_wish_tree_hongyun1,
            R.id.iv_wish_tree_nvhaichengzhang, R.id.iv_wish_tree_nanhaichengzhang, R.id.iv_wish_tree_aiqing,
            R.id.iv_wish_tree_aiqing2, R.id.iv_wish_tree_chue, R.id.tv_my_wish, R.id.tv_go_wish})
    public void onClick(View view) {
        // Cases are keyed by view id, not by the field names, and each image id maps to exactly
        // one category string.
        switch (view.getId()) {
            case R.id.iv_wish_tree_aiqing:
                // The category string is passed to the loader unchanged, and the answer carries it
                // back as wishName.
                presenter.loadWishBrand("\u7231\u60c5");
                break;
            case R.id.iv_wish_tree_aiqing2:
                presenter.loadWishBrand("\u5b89\u4ea7");
                break;
            case R.id.iv_wish_tree_bisheng:
                presenter.loadWishBrand("\u5fc5\u80dc");
                break;
            case R.id.iv_wish_tree_caiyun:
                presenter.loadWishBrand("\u8d22\u8fd0");
                break;
            case R.id.iv_wish_tree_chue:
                presenter.loadWishBrand("\u9664\u5384");
                break;
            case R.id.iv_wish_tree_hongyun1:
                presenter.loadWishBrand("\u9e3f\u8fd0");
                break;
            case R.id.iv_wish_tree_nanhaichengzhang:
                presenter.loadWishBrand("\u7537\u5b69\u6210\u957f");
                break;
            case R.id.iv_wish_tree_nvhaichengzhang:
                presenter.loadWishBrand("\u5973\u5b69\u6210\u957f");
                break;
            case R.id.iv_wish_tree_pingan:
                presenter.loadWishBrand("\u5e73\u5b89");
                break;
            case R.id.iv_wish_tree_shiye1:
                presenter.loadWishBrand("\u4e8b\u4e1a");
                break;
            case R.id.iv_wish_tree_xueyechengjiu:
                presenter.loadWishBrand("\u5b66\u4e1a\u6210\u5c31");
                break;
            // Opens card selection directly, whether or not any records exist.
            case R.id.tv_go_wish:
                Intent intent1 = new Intent(this, WishBrandActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_my_wish:
                Intent intent0 = new Intent(this, MyWishActivity.class);
                startActivity(intent0);
                break;
            default:break;
        }
    }

    @Override
    public void onResult(String msg, String info) {

    }

    @Override
    public void onWishBrandQueried(String wishName, WishBrand wishBrand) {
        // There is no saved card for this category, so the user is sent to card selection to make
        // one.
        if (wishBrand == null) {
            // 还没有许愿纪录,跳转到品牌页面
            Intent intent = new Intent(this, WishBrandActivity.class);
            startActivity(intent);
        } else {
            // 显示纪录
            WishTreeDialog dialog = new WishTreeDialog(this);
            dialog.setWish(wishBrand.getWish_content(), wishBrand.getWish_username());
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loader is detached after the base teardown.
        presenter.detachView();
    }
}
