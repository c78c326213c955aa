/*
 * Binds and releases QiFuFragment's two layout views: the constructor looks up the list and the
 * refresh layout in the inflated view, and unbind clears them again.
 */
package com.tx.yyyc.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class QiFuFragment_ViewBinding implements Unbinder {
    private QiFuFragment target;

    public QiFuFragment_ViewBinding(QiFuFragment target, View source) {
        this.target = target;

        target.mLv = Utils.findRequiredViewAsType(source, R.id.listView_qf, "field 'mLv'", ListView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        QiFuFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLv = null;
        target.mSwipeRefreshLayout = null;
    }
}
