package com.tx.yyyc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tx.yyyc.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Binds GuideActivity's pager, indicator and enter button from the root view and fails if any id
 * is missing. unbind clears those fields and throws if it is called a second time.
 */
public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bootpage_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator_guide, "field 'mIndicator'", CirclePageIndicator.class);
    // No click binding is made for the enter button here, because GuideActivity attaches its own
    // listener in initView.
    target.mIvEnter = Utils.findRequiredViewAsType(source, R.id.iv_guide_enter, "field 'mIvEnter'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
    target.mIvEnter = null;

    super.unbind();
  }
}
