/*
 * Links the single image field of QiFuAdapter.ImageViewHolder to its view in a row and releases it
 * on unbind.
 */
package com.tx.yyyc.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class QiFuAdapter$ImageViewHolder_ViewBinding implements Unbinder {
    private QiFuAdapter.ImageViewHolder viewHolder;

    public QiFuAdapter$ImageViewHolder_ViewBinding(QiFuAdapter.ImageViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;
        viewHolder.iv = Utils.findRequiredViewAsType(source, R.id.iv_ad_image, "field 'iv'", ImageView.class);
    }

    @Override
    public void unbind() {
        QiFuAdapter.ImageViewHolder viewHolder = this.viewHolder;
        // A second unbind throws instead of quietly doing nothing, because the holder reference
        // was already dropped.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.viewHolder = null;
        viewHolder.iv = null;
    }
}
