/*
 * ButterKnife binding for MonthYsFragment: it assigns the MonthYSView found under its id, failing
 * if it is missing or of another type; unbind nulls it and throws if called twice.
 */
package com.tx.yyyc.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;
import com.tx.yyyc.view.MonthYSView;

public class MonthYsFragment_ViewBinding implements Unbinder {
  private MonthYsFragment target;

  public MonthYsFragment_ViewBinding(MonthYsFragment target, View source) {
    this.target = target;

    target.monthYSView = Utils.findRequiredViewAsType(source, R.id.monthYsView, "field 'monthYSView'", MonthYSView.class);
  }

  @Override
  public void unbind() {
    MonthYsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthYSView = null;
  }
}
