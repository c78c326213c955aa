/*
 * Resolves the seven views of the prayer row by id into the QFVH fields, which bindQfView later
 * fills and switches between its record and no-record states; unbind nulls every field and works
 * once, since target is cleared first and a repeat call throws.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class YsAdapter$QFVH_ViewBinding implements Unbinder {
  private YsAdapter.QFVH target;

  public YsAdapter$QFVH_ViewBinding(YsAdapter.QFVH target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw with the quoted
    // field name, so these ids must stay in item_qf.
    target.ivQf = Utils.findRequiredViewAsType(source, R.id.iv_qf, "field 'ivQf'", ImageView.class);
    target.tvQfTitle = Utils.findRequiredViewAsType(source, R.id.tv_qf_title, "field 'tvQfTitle'", TextView.class);
    target.tvQfSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_qf_subtitle, "field 'tvQfSubTitle'", TextView.class);
    target.tvQfFangxiang = Utils.findRequiredViewAsType(source, R.id.tv_qf_fangxiang, "field 'tvQfFangxiang'", TextView.class);
    target.tvGoToQf = Utils.findRequiredViewAsType(source, R.id.tv_go_to_qf, "field 'tvGoToQf'", TextView.class);
    target.layoutHasRecord = Utils.findRequiredView(source, R.id.layout_ys_qf_item_hasrecord, "field 'layoutHasRecord'");
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_ys_qf_item_norecord, "field 'tvNoRecord'", TextView.class);
  }

  @Override
  public void unbind() {
    YsAdapter.QFVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQf = null;
    target.tvQfTitle = null;
    target.tvQfSubTitle = null;
    target.tvQfFangxiang = null;
    target.tvGoToQf = null;
    target.layoutHasRecord = null;
    target.tvNoRecord = null;
  }
}
