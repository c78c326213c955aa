/*
 * Binds ClipActivity's ClipImageView and sends clicks on the header's right text to onClick, on
 * top of the base header bindings. unbind clears the field and the listener, then the base
 * bindings, and throws on a second call.
 */
package com.tx.yyyc.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;
import com.tx.yyyc.view.clipview.ClipImageView;

public class ClipActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ClipActivity activity;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View view2131231164;

  public ClipActivity_ViewBinding(final ClipActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    target.clipImageView = Utils.findRequiredViewAsType(source, R.id.clipiv_src_pic, "field 'clipImageView'", ClipImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onClick'");
    view2131231164 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ClipActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.clipImageView = null;

    view2131231164.setOnClickListener(null);
    view2131231164 = null;

    super.unbind();
  }
}
