/*
 * Routes clicks on the share icon to WebActivity.onClickRight through a debounced listener, and
 * detaches it in unbind before the base binding is released.
 */
package com.tx.yyyc.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class WebActivity_ViewBinding extends BaseWebActivity_ViewBinding {
  private WebActivity target;

  private View viewHeaderRight;

  public WebActivity_ViewBinding(WebActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_header_right, "method 'onClickRight'");
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRight();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;

    super.unbind();
  }
}
