/*
 * Binds GodIntroduceActivity's views and wires its button to onClick, after the base class binds
 * its own views. The listener ignores the clicked view because onClick takes no argument. unbind
 * clears every field, detaches the listener and then calls the base unbind; a second call throws
 * because activity is already null.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class GodIntroduceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private GodIntroduceActivity activity;

  /**
   * Holds the button view so unbind can remove its listener.
   */
  private View view2131231191;

  public GodIntroduceActivity_ViewBinding(final GodIntroduceActivity target, View source) {
    super(target, source);

    this.activity = target;

    View view;
    target.mIvGod = Utils.findRequiredViewAsType(source, R.id.iv_god, "field 'mIvGod'", ImageView.class);
    target.mTvGod = Utils.findRequiredViewAsType(source, R.id.tv_qf_god, "field 'mTvGod'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_qf_type, "field 'mTvType'", TextView.class);
    target.mTvGodIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_god_introduce, "field 'mTvGodIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qingshen, "field 'mTvQingshen' and method 'onClick'");
    target.mTvQingshen = Utils.castView(view, R.id.tv_qingshen, "field 'mTvQingshen'", TextView.class);
    view2131231191 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap returns the result only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mIvYiqing = Utils.findRequiredViewAsType(source, R.id.iv_god_yiqing, "field 'mIvYiqing'", ImageView.class);
  }

  @Override
  public void unbind() {
    GodIntroduceActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.mIvGod = null;
    target.mTvGod = null;
    target.mTvType = null;
    target.mTvGodIntroduce = null;
    target.mTvQingshen = null;
    target.mIvYiqing = null;

    view2131231191.setOnClickListener(null);
    view2131231191 = null;

    super.unbind();
  }
}
