/*
 * Assigns YsFragment's list and swipe-refresh views from the inflated layout, then clears them on
 * unbind. No listeners are attached, so unbind only nulls the two fields.
 */
package com.tx.yyyc.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class YsFragment_ViewBinding implements Unbinder {
  private YsFragment target;

  public YsFragment_ViewBinding(YsFragment target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.listView_ys, "field 'mLv'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YsFragment target = this.target;
    // A second unbind on the same binder throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
    target.mSwipeRefreshLayout = null;
  }
}
