/*
 * Fills the twelve view fields of GodListAdapter.MyViewHolder from a row layout and nulls them on
 * unbind. There are three columns, each with an image, an exist marker, a type label and a name
 * label. The constructor runs when MyViewHolder calls ButterKnife.bind.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class GodListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GodListAdapter.MyViewHolder target;

  public GodListAdapter$MyViewHolder_ViewBinding(GodListAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given class under its id, or it throws with the quoted
    // field name in the message.
    target.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_qifu_god_item_1, "field 'ivItem1'", ImageView.class);
    target.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_qifu_god_item_2, "field 'ivItem2'", ImageView.class);
    target.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_qifu_god_item_3, "field 'ivItem3'", ImageView.class);
    target.ivExist1 = Utils.findRequiredViewAsType(source, R.id.iv_qifu_god_item_exist1, "field 'ivExist1'", ImageView.class);
    target.ivExist2 = Utils.findRequiredViewAsType(source, R.id.iv_qifu_god_item_exist2, "field 'ivExist2'", ImageView.class);
    target.ivExist3 = Utils.findRequiredViewAsType(source, R.id.iv_qifu_god_item_exist3, "field 'ivExist3'", ImageView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.qifu_god_item_type1, "field 'tvType1'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.qifu_god_item_type2, "field 'tvType2'", TextView.class);
    target.tvType3 = Utils.findRequiredViewAsType(source, R.id.qifu_god_item_type3, "field 'tvType3'", TextView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.qifu_god_item_name1, "field 'tvName1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.qifu_god_item_name2, "field 'tvName2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.qifu_god_item_name3, "field 'tvName3'", TextView.class);
  }

  @Override
  public void unbind() {
    GodListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the null check above and throws
    // instead of touching the holder again.
    this.target = null;

    target.ivItem1 = null;
    target.ivItem2 = null;
    target.ivItem3 = null;
    target.ivExist1 = null;
    target.ivExist2 = null;
    target.ivExist3 = null;
    target.tvType1 = null;
    target.tvType2 = null;
    target.tvType3 = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvName3 = null;
  }
}
