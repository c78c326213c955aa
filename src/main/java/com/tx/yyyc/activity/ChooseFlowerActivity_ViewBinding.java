/*
 * Binds ChooseFlowerActivity's list, explanation text and container views on top of the base
 * binding. unbind clears them and then the base fields, and it throws if called a second time
 * because activity is set to null first.
 */
package com.tx.yyyc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class ChooseFlowerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChooseFlowerActivity activity;

  public ChooseFlowerActivity_ViewBinding(ChooseFlowerActivity target, View source) {
    super(target, source);

    this.activity = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_gongpin_explain, "field 'mTvExplain'", TextView.class);
    target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_choose_container, "field 'mLayoutContainer'");
  }

  @Override
  public void unbind() {
    ChooseFlowerActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mRecyclerView = null;
    target.mTvExplain = null;
    target.mLayoutContainer = null;

    super.unbind();
  }
}
