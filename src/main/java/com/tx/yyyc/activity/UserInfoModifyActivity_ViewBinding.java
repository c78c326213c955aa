/*
 * Connects UserInfoModifyActivity to its layout. The constructor finds four required views by id
 * and assigns them to the activity's fields, then routes clicks on five views to the activity's
 * single onClick. Each click listener is a DebouncingOnClickListener, which filters rapid repeat
 * clicks. unbind reverses this by nulling the fields and detaching the listeners. It may run only
 * once, and the base binding is set up first and torn down last.
 */
package com.tx.yyyc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class UserInfoModifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Null after unbind, and that null is how a second unbind is detected.
   */
  private UserInfoModifyActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View viewChooseAvatar;

  private View viewChooseBirthday;

  private View viewChooseGender;

  private View viewInputUsername;

  private View viewHeaderRight;

  public UserInfoModifyActivity_ViewBinding(UserInfoModifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup fails, naming the quoted field, if the id is missing from the layout or is not
    // of the expected type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_my_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_my_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_my_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_my_username, "field 'mTvUsername'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_choose_avatar, "method 'onClick'");
    viewChooseAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_birthday, "method 'onClick'");
    viewChooseBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_choose_gender, "method 'onClick'");
    viewChooseGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_header_right, "method 'onClick'");
    viewHeaderRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_input_username, "method 'onClick'");
    viewInputUsername = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoModifyActivity target = this.target;
    // A second unbind throws instead of clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvatar = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mTvUsername = null;

    viewChooseAvatar.setOnClickListener(null);
    viewChooseAvatar = null;
    viewChooseBirthday.setOnClickListener(null);
    viewChooseBirthday = null;
    viewChooseGender.setOnClickListener(null);
    viewChooseGender = null;
    viewHeaderRight.setOnClickListener(null);
    viewHeaderRight = null;
    viewInputUsername.setOnClickListener(null);
    viewInputUsername = null;

    // The base class views are released after this class's own views.
    super.unbind();
  }
}
