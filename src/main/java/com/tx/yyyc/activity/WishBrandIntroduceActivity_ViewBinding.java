/*
 * Binds the brand image and the explanation text of the introduction screen onto its activity, and
 * sends taps on the go-to-input button to the activity's no-argument onClick. The base binding
 * runs first, so its fields are set before these. unbind undoes all of this, and it can run only
 * once.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

/**
 * 许愿品牌简介页面绑定
 */

public class WishBrandIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WishBrandIntroduceActivity target;
    private View viewGoInputWish;

    public WishBrandIntroduceActivity_ViewBinding(final WishBrandIntroduceActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mIvWish = Utils.findRequiredViewAsType(source, R.id.iv_wish_brand, "field 'mIvWish'", ImageView.class);
        target.mTvWishExplain = Utils.findRequiredViewAsType(source, R.id.tv_wish_explain, "field 'mTvWishExplain'", TextView.class);
        // The description string is used only in the error that is raised when the layout lacks
        // this view.
        viewGoInputWish = Utils.findRequiredView(source, R.id.tv_go_input_wish, "method 'onClick'");
        viewGoInputWish.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WishBrandIntroduceActivity target = this.target;
        // A second unbind finds target already null, so it fails instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvWish = null;
        target.mTvWishExplain = null;

        viewGoInputWish.setOnClickListener(null);
        viewGoInputWish = null;

        super.unbind();
    }
}
