/*
 * Binds ShenMingListActivity's two faith tabs and its recycler view from the layout, and routes
 * clicks on both tabs to the activity's onClick through debouncing listeners. Each tab view is
 * kept in its own field so unbind can remove its listener after clearing the activity's fields.
 * The base binding is released last.
 */
package com.tx.yyyc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class ShenMingListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShenMingListActivity target;

    private View daojiaoView;
    private View fojiaoView;

    public ShenMingListActivity_ViewBinding(final ShenMingListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the description names both in
        // the exception raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.tv_daojiao, "field 'mTvDaoJiao' and method 'onClick'");
        // castView throws if the found view is not a TextView.
        target.mTvDaoJiao = Utils.castView(view, R.id.tv_daojiao, "field 'mTvDaoJiao'", TextView.class);
        daojiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fojiao, "field 'mTvFoJiao' and method 'onClick'");
        target.mTvFoJiao = Utils.castView(view, R.id.tv_fojiao, "field 'mTvFoJiao'", TextView.class);
        fojiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_shenming_list, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShenMingListActivity target = this.target;
        // A second unbind throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDaoJiao = null;
        target.mTvFoJiao = null;
        target.mRecyclerView = null;

        daojiaoView.setOnClickListener(null);
        daojiaoView = null;
        fojiaoView.setOnClickListener(null);
        fojiaoView = null;

        super.unbind();
    }
}
