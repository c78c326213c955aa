/*
 * Binds the pager, the explanation text and the container of the completion screen onto the
 * activity. Taps on the back-to-tree and save-and-share buttons both go to the activity's
 * onClick(View), which tells them apart by view id. Each clickable view is kept in a field so
 * unbind can detach its listener. unbind also clears the target fields, works only once, and then
 * hands over to the base binding.
 */
package com.tx.yyyc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

/**
 * 许愿完成页面绑定
 */

public class WishCompleteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WishCompleteActivity target;
    private View viewBackWishTree;
    private View viewSaveShare;

    public WishCompleteActivity_ViewBinding(final WishCompleteActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager_wish, "field 'mViewPager'", ViewPager.class);
        target.mTvWishExplain = Utils.findRequiredViewAsType(source, R.id.tv_wish_explain, "field 'mTvWishExplain'", TextView.class);
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_wish_container, "field 'mLayoutContainer'", RelativeLayout.class);
        viewBackWishTree = Utils.findRequiredView(source, R.id.tv_back_wish_tree, "method 'onClick'");
        viewBackWishTree.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The tapped view is passed along so the activity's switch on getId picks the
                // right branch.
                target.onClick(v);
            }
        });
        viewSaveShare = Utils.findRequiredView(source, R.id.tv_save_share, "method 'onClick'");
        viewSaveShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        WishCompleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTvWishExplain = null;
        target.mLayoutContainer = null;

        // Listeners are removed before the references are dropped, so the detached views no longer
        // call into the activity.
        viewBackWishTree.setOnClickListener(null);
        viewBackWishTree = null;
        viewSaveShare.setOnClickListener(null);
        viewSaveShare = null;

        super.unbind();
    }
}
