/*
 * Looks up the required RecyclerView by id for WishBrandActivity after the base binding, and
 * clears it in unbind.
 */
package com.tx.yyyc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class WishBrandActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WishBrandActivity target;

  public WishBrandActivity_ViewBinding(WishBrandActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_wish, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WishBrandActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    super.unbind();
  }
}
