/*
 * Finds the six slot views of one three-item row and stores them in the holder's fields, then
 * clears those fields again on unbind. The constructor must run first, and unbind may run only
 * once.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class GongPinListAdapter$MyViewHolder_ViewBinding implements Unbinder {

    private GongPinListAdapter.MyViewHolder holder;

    public GongPinListAdapter$MyViewHolder_ViewBinding(GongPinListAdapter.MyViewHolder holder, View source) {
        this.holder = holder;
        // findRequiredViewAsType throws when the id is absent from the inflated row or the view is
        // not of the given class. The quoted field text appears in that error message.
        holder.ivItem1 = Utils.findRequiredViewAsType(source, R.id.iv_gongpin1, "field 'ivItem1'",
                ImageView.class);
        holder.ivItem2 = Utils.findRequiredViewAsType(source, R.id.iv_gongpin2, "field 'ivItem2'",
                ImageView.class);
        holder.ivItem3 = Utils.findRequiredViewAsType(source, R.id.iv_gongpin3, "field 'ivItem3'",
                ImageView.class);
        holder.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_gongpin_name1, "field 'tvName1'",
                TextView.class);
        holder.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_gongpin_name2, "field 'tvName2'",
                TextView.class);
        holder.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_gongpin_name3, "field 'tvName3'",
                TextView.class);
    }

    @Override
    public void unbind() {
        GongPinListAdapter.MyViewHolder holder = this.holder;
        // A second unbind finds holder already null and throws, so the bindings can be cleared
        // only once.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing this.holder before the fields is what lets a repeated call detect that the
        // bindings are already gone.
        this.holder = null;
        holder.ivItem1 = null;
        holder.ivItem2 = null;
        holder.ivItem3 = null;
        holder.tvName1 = null;
        holder.tvName2 = null;
        holder.tvName3 = null;
    }
}
