/*
 * Resolves the seven views of the profile row by id into the UserInfoVH fields; getView attaches
 * the avatar, container and analysis click listeners to them, and bindUserInfo fills text, avatar
 * and tag chips. unbind nulls them and throws on a repeat call.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;
import com.tx.yyyc.view.MyViewGroup;

public class YsAdapter$UserInfoVH_ViewBinding implements Unbinder {
  private YsAdapter.UserInfoVH target;

  public YsAdapter$UserInfoVH_ViewBinding(YsAdapter.UserInfoVH target, View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvUserBirth = Utils.findRequiredViewAsType(source, R.id.tv_birth, "field 'tvUserBirth'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_mingpan_fenxi, "field 'tvAnalysis'", TextView.class);
    // Kept as a plain View because the adapter only sets a click listener on it.
    target.layoutUserInfo = Utils.findRequiredView(source, R.id.layout_user_info, "field 'layoutUserInfo'");
    target.tvXiyongshen = Utils.findRequiredViewAsType(source, R.id.tv_xiyongshen, "field 'tvXiyongshen'", TextView.class);
    // Typed as MyViewGroup so bindUserInfo can clear it and add one text view per tag.
    target.myViewGroup = Utils.findRequiredViewAsType(source, R.id.myViewGroup, "field 'myViewGroup'", MyViewGroup.class);
  }

  @Override
  public void unbind() {
    YsAdapter.UserInfoVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.tvUserBirth = null;
    target.tvAnalysis = null;
    target.layoutUserInfo = null;
    target.tvXiyongshen = null;
    target.myViewGroup = null;
  }
}
