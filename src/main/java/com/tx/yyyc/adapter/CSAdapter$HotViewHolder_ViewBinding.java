/*
 * Looks up the five hot-row image views in an inflated layout, stores them in a
 * CSAdapter.HotViewHolder, and nulls them again on unbind. findRequiredViewAsType throws when an
 * id is missing or its view is not an ImageView, and the quoted field name labels that error.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class CSAdapter$HotViewHolder_ViewBinding implements Unbinder {
  private CSAdapter.HotViewHolder target;

  public CSAdapter$HotViewHolder_ViewBinding(CSAdapter.HotViewHolder target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_hot_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_hot_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_hot_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_hot_4, "field 'iv4'", ImageView.class);
    target.iv5 = Utils.findRequiredViewAsType(source, R.id.iv_hot_5, "field 'iv5'", ImageView.class);
  }

  @Override
  public void unbind() {
    CSAdapter.HotViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;
  }
}
