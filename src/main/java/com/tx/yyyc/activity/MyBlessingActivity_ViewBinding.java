/*
 * Connects MyBlessingActivity to its layout. The constructor finds the recycler view, the refresh
 * layout, the empty-state layout and the god-list button in the source view and assigns them to
 * the activity's fields, and unbind clears them again. The base binding is set up first and
 * released last.
 */
package com.tx.yyyc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tx.yyyc.R;

public class MyBlessingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyBlessingActivity target;

    private View toShenmingView;

    public MyBlessingActivity_ViewBinding(final MyBlessingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_blessing, "field 'mRecyclerView'", RecyclerView.class);
        target.mTwinklingRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mTwinklingRefreshLayout'", TwinklingRefreshLayout.class);
        target.mLayoutNoQifu = Utils.findRequiredView(source, R.id.layout_no_qifu, "field 'mLayoutNoQifu'");
        // The description string names the method in the exception raised if the view is missing
        // from the layout.
        toShenmingView = Utils.findRequiredView(source, R.id.tv_to_shenming, "method 'onClick'");
        // Clicks reach the activity's onClick through a debouncing listener, which drops rapid
        // repeated taps.
        toShenmingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        MyBlessingActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTwinklingRefreshLayout = null;
        target.mLayoutNoQifu = null;

        toShenmingView.setOnClickListener(null);
        toShenmingView = null;

        super.unbind();
    }
}
