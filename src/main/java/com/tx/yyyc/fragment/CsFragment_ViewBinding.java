/*
 * ButterKnife binding for CsFragment: the constructor finds the list and the refresh layout in the
 * inflated view and assigns them to the fragment's fields, failing if either id is missing or of
 * the wrong type; unbind clears them.
 */
package com.tx.yyyc.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;
import com.tx.yyyc.view.MySwipeRefreshLayout;

public class CsFragment_ViewBinding implements Unbinder {
  private CsFragment target;

  public CsFragment_ViewBinding(CsFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", MySwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CsFragment target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mSwipeRefreshLayout = null;
  }
}
