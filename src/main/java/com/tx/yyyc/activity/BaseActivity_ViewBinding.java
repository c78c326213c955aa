/*
 * View binding for BaseActivity: the constructor looks up the title bar views in source, stores
 * them in the activity's fields and wires the close icon to back; unbind undoes this and may run
 * only once.
 */
package com.tx.yyyc.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

/**
 * Binds the title bar of BaseActivity. Every view is optional, so a layout without a title bar binds too.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  /**
   * Kept apart from mIvClose so unbind can still detach the listener after the activity's field
   * has been nulled.
   */
  private View view_close;

  public BaseActivity_ViewBinding(final BaseActivity target, View source) {
    this.target = target;

    // Plain findViewById, so the field is null when the layout has no header.
    target.mLayoutHeader = source.findViewById(R.id.layout_header);
    target.mTvTitle = Utils.findOptionalViewAsType(source, R.id.tv_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightTitle = Utils.findOptionalViewAsType(source, R.id.tv_header_right, "field 'mTvRightTitle'", TextView.class);
    target.mIvRight = Utils.findOptionalViewAsType(source, R.id.iv_header_right, "field 'mIvRight'", ImageView.class);
    target.mIvClose = Utils.findOptionalViewAsType(source, R.id.iv_header_close, "field 'mIvClose'", ImageView.class);
    view_close = target.mIvClose;
    if (view_close != null) {
      // Debouncing drops taps that arrive before the first tap's handling is done, so a quick
      // double tap calls back once.
      view_close.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.back(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutHeader = null;
    target.mTvTitle = null;
    target.mTvRightTitle = null;
    target.mIvRight = null;
    target.mIvClose = null;
    if (view_close != null) {
      view_close.setOnClickListener(null);
      view_close = null;
    }
  }
}
