/*
 * Connects the four view fields of QiFuAdapter.AdViewHolder to the views in an inflated ad row,
 * and clears them again on unbind.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class QiFuAdapter$AdViewHolder_ViewBinding implements Unbinder {
    private QiFuAdapter.AdViewHolder viewHolder;

    public QiFuAdapter$AdViewHolder_ViewBinding(QiFuAdapter.AdViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;
        // Each lookup throws an exception naming the field when the id is missing or the view has
        // the wrong type. A layout change therefore fails at bind time instead of leaving a null
        // field.
        viewHolder.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_title, "field 'tvTitle'", TextView.class);
        viewHolder.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_ad_subtitle, "field 'tvSubTitle'", TextView.class);
        viewHolder.iv = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'iv'", ImageView.class);
        viewHolder.layoutAd = Utils.findRequiredView(source, R.id.layout_ad, "field 'layoutAd'");
    }

    @Override
    public void unbind() {
        QiFuAdapter.AdViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.viewHolder = null;
        viewHolder.tvTitle = null;
        viewHolder.tvSubTitle = null;
        viewHolder.iv = null;
        viewHolder.layoutAd = null;
    }
}
