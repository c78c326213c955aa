/*
 * Binds CameraActivity's layout views to its fields and routes clicks on the shutter,
 * camera-switch and cancel views to onClick and cancel, after the base class binds its own views.
 * unbind reverses this: it clears the fields and detaches the listeners, then calls the base
 * unbind.
 */
package com.tx.yyyc.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class CameraActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CameraActivity activity;

  /**
   * Each such field holds a view that was given a listener, so unbind can detach it later.
   */
  private View view2131231135;

  private View view2131230777;

  private View view2131230860;

  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mLayoutSurface = Utils.findRequiredViewAsType(source, R.id.frameLayout_surfaceView, "field 'mLayoutSurface'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'mIvCamera' and method 'onClick'");
    target.mIvCamera = Utils.castView(view, R.id.iv_camera, "field 'mIvCamera'", ImageView.class);
    view2131230777 = view;
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.layout_bottom, "field 'mLayoutBottom'");
    view = Utils.findRequiredView(source, R.id.camera_frontback, "method 'onClick'");
    view2131230860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'cancel'");
    view2131231135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CameraActivity target = activity;
    // activity is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mSurfaceView = null;
    target.mLayoutSurface = null;
    target.mIvCamera = null;
    target.mLayoutBottom = null;

    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
    view2131231135.setOnClickListener(null);
    view2131231135 = null;

    super.unbind();
  }
}
