/*
 * Connects BaziAnalysisActivity's @BindView fields to views in the inflated layout and clears them
 * again later. The constructor first lets the superclass bind its own fields, then looks up each
 * id under source. unbind clears this class's fields before it calls super.unbind, so teardown
 * runs in the reverse order of setup.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class BaziAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null at the start of unbind; a null value marks the binding as already cleared.
   */
  private BaziAnalysisActivity target;

  public BaziAnalysisActivity_ViewBinding(BaziAnalysisActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if an id is missing or its view has the wrong type, and the
    // quoted field name goes into that error message.
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_bazifenxi_container, "field 'mLayoutContainer'", LinearLayout.class);
    target.mLayoutAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_bazifenxi_ad_container, "field 'mLayoutAdContainer'", LinearLayout.class);
    target.mTvFeature1 = Utils.findRequiredViewAsType(source, R.id.tv_bazi_feature1, "field 'mTvFeature1'", TextView.class);
    target.mTvFeature2 = Utils.findRequiredViewAsType(source, R.id.tv_bazi_feature2, "field 'mTvFeature2'", TextView.class);
    target.mTvFeature3 = Utils.findRequiredViewAsType(source, R.id.tv_bazi_feature3, "field 'mTvFeature3'", TextView.class);
    target.mTvFeature4 = Utils.findRequiredViewAsType(source, R.id.tv_bazi_feature4, "field 'mTvFeature4'", TextView.class);
    target.mTvFeature5 = Utils.findRequiredViewAsType(source, R.id.tv_bazi_feature5, "field 'mTvFeature5'", TextView.class);
    target.mTvFeature6 = Utils.findRequiredViewAsType(source, R.id.tv_bazi_feature6, "field 'mTvFeature6'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'mTvGender'", TextView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvJinian = Utils.findRequiredViewAsType(source, R.id.tv_jinian, "field 'mTvJinian'", TextView.class);
    // mViewLine is a plain View, so this lookup checks no type.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    BaziAnalysisActivity target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutContainer = null;
    target.mLayoutAdContainer = null;
    target.mTvFeature1 = null;
    target.mTvFeature2 = null;
    target.mTvFeature3 = null;
    target.mTvFeature4 = null;
    target.mTvFeature5 = null;
    target.mTvFeature6 = null;
    target.mTvBirthday = null;
    target.mTvGender = null;
    target.mTvNickname = null;
    target.mTvJinian = null;
    target.mViewLine = null;

    // The superclass's bindings are released last, after this class's fields.
    super.unbind();
  }
}
