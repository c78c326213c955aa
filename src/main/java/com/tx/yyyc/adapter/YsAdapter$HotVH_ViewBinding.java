/*
 * Copies the hot row's image view and detail text view into the HotVH fields, and nulls them on
 * unbind; ButterKnife.bind in the HotVH constructor reaches this class through the holder's binary
 * name.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class YsAdapter$HotVH_ViewBinding implements Unbinder {
  private YsAdapter.HotVH target;

  public YsAdapter$HotVH_ViewBinding(YsAdapter.HotVH target, View source) {
    this.target = target;

    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_go_to_detail, "field 'tvDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    YsAdapter.HotVH target = this.target;
    // Because target is cleared first, any second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHot = null;
    target.tvDetail = null;
  }
}
