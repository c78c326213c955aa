/*
 * Finds the grid, complete button, count text, bottom layout and divider in the source view and
 * stores them in TakePictureActivity's fields. The complete button also gets a debouncing click
 * listener that forwards to the activity's onClick. unbind clears those fields, detaches the
 * listener and then calls the base unbind.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class TakePictureActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TakePictureActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View viewComplete;

  public TakePictureActivity_ViewBinding(final TakePictureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView_take_pic, "field 'mGridView'", GridView.class);
    // The complete button is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_take_a_pic_complete, "field 'btnSelectComplete' and method 'onClick'");
    target.btnSelectComplete = Utils.castView(view, R.id.btn_take_a_pic_complete, "field 'btnSelectComplete'", TextView.class);
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    target.mLayoutBottom = Utils.findRequiredView(source, R.id.activity_take_a_picture_bottom, "field 'mLayoutBottom'");
    target.mLine = Utils.findRequiredView(source, R.id.view_line, "field 'mLine'");
  }

  @Override
  public void unbind() {
    TakePictureActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.btnSelectComplete = null;
    target.tvSelectCount = null;
    target.mLayoutBottom = null;
    target.mLine = null;

    viewComplete.setOnClickListener(null);
    viewComplete = null;

    super.unbind();
  }
}
