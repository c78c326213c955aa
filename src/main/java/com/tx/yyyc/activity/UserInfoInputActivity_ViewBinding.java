/*
 * Binds the username field, birthday text and both gender icons into UserInfoInputActivity. It
 * also attaches debouncing click listeners to five views: birthday, complete, close, female and
 * male. Each listener forwards to the activity's onClick, which tells the views apart by id. The
 * clickable views are kept in fields so unbind can detach their listeners after clearing the
 * activity's fields, and the base unbind runs last.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class UserInfoInputActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInfoInputActivity target;

  /**
   * These five fields hold views only so that unbind can set their listeners to null.
   */
  private View viewBirthday;

  private View viewComplete;

  private View viewClose;

  private View viewFemale;

  private View viewMale;

  public UserInfoInputActivity_ViewBinding(final UserInfoInputActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mEtUsername = Utils.findRequiredViewAsType(source, R.id.et_info_dialog_username, "field 'mEtUsername'", EditText.class);
    // The birthday text is both a bound field and a click source, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_info_dialog_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_info_dialog_birthday, "field 'mTvBirthday'", TextView.class);
    viewBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvMale = Utils.findRequiredViewAsType(source, R.id.iv_gender_male, "field 'mIvMale'", ImageView.class);
    target.mIvFemale = Utils.findRequiredViewAsType(source, R.id.iv_gender_female, "field 'mIvFemale'", ImageView.class);
    // The complete, close and gender layouts are click sources only, with no matching field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_info_dialog_complete, "method 'onClick'");
    viewComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "method 'onClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gender_female, "method 'onClick'");
    viewFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gender_male, "method 'onClick'");
    viewMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoInputActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtUsername = null;
    target.mTvBirthday = null;
    target.mIvMale = null;
    target.mIvFemale = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // unbound activity.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewComplete.setOnClickListener(null);
    viewComplete = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewFemale.setOnClickListener(null);
    viewFemale = null;
    viewMale.setOnClickListener(null);
    viewMale = null;

    super.unbind();
  }
}
