/*
 * Binds BlessInputActivity's four fields and sends clicks on the header's right view to
 * onRightClick. The superclass binds first, and unbind undoes both before releasing the
 * superclass.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class BlessInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BlessInputActivity target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View rightHeaderView;

  public BlessInputActivity_ViewBinding(BlessInputActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvGod = Utils.findRequiredViewAsType(source, R.id.iv_bless_input_shen, "field 'mIvGod'", ImageView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_bless_input, "field 'mEtContent'", EditText.class);
    target.mEtYuanzhu = Utils.findRequiredViewAsType(source, R.id.et_bless_input_yuanzhu, "field 'mEtYuanzhu'", EditText.class);
    target.mTvWordLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit_work_count, "field 'mTvWordLimit'", TextView.class);
    rightHeaderView = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onRightClick'");
    // DebouncingOnClickListener ignores further clicks until it re-enables on the next main-thread
    // pass, so a quick double tap calls onRightClick once.
    rightHeaderView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRightClick();
      }
    });
  }

  @Override
  public void unbind() {
    BlessInputActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGod = null;
    target.mEtContent = null;
    target.mEtYuanzhu = null;
    target.mTvWordLimit = null;

    // Removing the listener drops its captured reference to the activity.
    rightHeaderView.setOnClickListener(null);
    rightHeaderView = null;

    super.unbind();
  }
}
