/*
 * Each required view is looked up by id in the inflated layout and assigned to a WeekYsFragment
 * field. Each of four explanation text views also gets a debounced listener that forwards its taps
 * to the fragment's single onClick. The constructor must run before the fragment reads those
 * fields. unbind reverses both steps, and the target field records whether that has already
 * happened.
 */
package com.tx.yyyc.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;
import com.tx.yyyc.view.MonthYSView;

/**
 * Binds the week fortune layout's views into WeekYsFragment and routes clicks on the four
 * explanations (the ids of its @OnClick) to its onClick; unbind must be called once, before the
 * fragment's views are reused.
 */
public class WeekYsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared in unbind; a null here is how a second unbind is detected.
   */
  private WeekYsFragment target;

  private View viewHealth;

  private View viewWork;

  private View viewFortune;

  private View viewEmotion;

  public WeekYsFragment_ViewBinding(final WeekYsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source or the view is not of the given class, so a layout mismatch fails at bind
    // time.
    target.monthYSView = Utils.findRequiredViewAsType(source, R.id.monthYsView_week, "field 'monthYSView'", MonthYSView.class);
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.mLayoutButton = Utils.findRequiredView(source, R.id.layout, "field 'mLayoutButton'");
    target.mTvWorkEx = Utils.findRequiredViewAsType(source, R.id.tv_week_work_explain, "field 'mTvWorkEx'", TextView.class);
    target.mTvHealthEx = Utils.findRequiredViewAsType(source, R.id.tv_week_health_explain, "field 'mTvHealthEx'", TextView.class);
    target.mTvFortuneEx = Utils.findRequiredViewAsType(source, R.id.tv_week_fortune_explain, "field 'mTvFortuneEx'", TextView.class);
    target.mTvLoveEx = Utils.findRequiredViewAsType(source, R.id.tv_week_love_explain, "field 'mTvLoveEx'", TextView.class);
    target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_ys_detail_container, "field 'mLayoutContainer'", LinearLayout.class);
    // Same id as mTvHealthEx, so one TextView is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.tv_week_health_explain, "method 'onClick'");
    // The clicked view is kept so unbind can remove its listener; the local view variable is
    // reused for each explanation.
    viewHealth = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one's posted reset, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, so the fragment's onClick must tell the four
        // explanations apart by v's id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_work_explain, "method 'onClick'");
    viewWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_fortune_explain, "method 'onClick'");
    viewFortune = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_love_explain, "method 'onClick'");
    viewEmotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    WeekYsFragment target = this.target;
    // A second unbind on the same binder throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthYSView = null;
    target.mLayoutButton = null;
    target.mTvWorkEx = null;
    target.mTvHealthEx = null;
    target.mTvFortuneEx = null;
    target.mTvLoveEx = null;
    target.mLayoutContainer = null;

    // The anonymous listeners capture target, so clearing them stops the views from holding the
    // fragment after unbind.
    viewHealth.setOnClickListener(null);
    viewHealth = null;
    viewWork.setOnClickListener(null);
    viewWork = null;
    viewFortune.setOnClickListener(null);
    viewFortune = null;
    viewEmotion.setOnClickListener(null);
    viewEmotion = null;
  }
}
