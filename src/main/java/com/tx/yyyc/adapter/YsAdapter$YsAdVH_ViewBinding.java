/*
 * Resolves the ad row's image and title views into the YsAdVH fields that getView fills from
 * items, and nulls both on unbind, which throws once the binding has already been cleared.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class YsAdapter$YsAdVH_ViewBinding implements Unbinder {
  private YsAdapter.YsAdVH target;

  public YsAdapter$YsAdVH_ViewBinding(YsAdapter.YsAdVH target, View source) {
    this.target = target;

    // A missing id fails here, when the holder is built, rather than on a later bind.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    YsAdapter.YsAdVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
    target.tvTitle = null;
  }
}
