/*
 * Attaches the nested RecyclerView of a QiFuAdapter.NavViewHolder to its view in the navigation
 * row, and nulls it out on unbind.
 */
package com.tx.yyyc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class QiFuAdapter$NavViewHolder_ViewBinding implements Unbinder {
    private QiFuAdapter.NavViewHolder viewHolder;

    public QiFuAdapter$NavViewHolder_ViewBinding(QiFuAdapter.NavViewHolder viewHolder, View source) {
        this.viewHolder = viewHolder;
        viewHolder.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_qf_nav, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        QiFuAdapter.NavViewHolder viewHolder = this.viewHolder;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Dropping the holder reference makes this binding single-use, so any later unbind call
        // throws.
        this.viewHolder = null;
        viewHolder.recyclerView = null;
    }
}
