/*
 * Binds the splash ImageView into SplashActivity.mImageView after the base class binding runs, and
 * unbind clears that field before delegating to the base unbind.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class SplashActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.splash, "field 'mImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding a second time throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;

    super.unbind();
  }
}
