package com.tx.yyyc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * Connects GongFengGodActivity's annotated fields to views found under the given root and sends
 * clicks on the two text views and the header's right icon to the activity's onClick. The clicked
 * views are kept in fields so unbind can detach their listeners. unbind nulls every bound field
 * and can succeed only once.
 */
public class GongFengGodActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GongFengGodActivity target;

  private View tvGongfengView;
  private View tvMyBlessView;
  private View headerRightView;

  public GongFengGodActivity_ViewBinding(GongFengGodActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.tv_gongfeng_god, "field 'mTvGongfeng' and method 'onClick'");
    target.mTvGongfeng = Utils.castView(view, R.id.tv_gongfeng_god, "field 'mTvGongfeng'", TextView.class);
    tvGongfengView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gongfeng_mybless, "field 'mTvMyBless' and method 'onClick'");
    target.mTvMyBless = Utils.castView(view, R.id.tv_gongfeng_mybless, "field 'mTvMyBless'", TextView.class);
    tvMyBlessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.mLayoutContainer = Utils.findRequiredView(source, R.id.layout_qifu_container, "field 'mLayoutContainer'");
    // The header icon is bound only for clicks; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_header_right, "method 'onClick'");
    headerRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GongFengGodActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGongfeng = null;
    target.mTvMyBless = null;
    target.viewPager = null;
    target.mIndicator = null;
    target.mLayoutContainer = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes.
    tvGongfengView.setOnClickListener(null);
    tvGongfengView = null;
    tvMyBlessView.setOnClickListener(null);
    tvMyBlessView = null;
    headerRightView.setOnClickListener(null);
    headerRightView = null;

    super.unbind();
  }
}
