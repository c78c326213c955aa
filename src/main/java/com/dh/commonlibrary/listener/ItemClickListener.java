package com.dh.commonlibrary.listener;

import android.view.View;

/**
 * Click callbacks for one row of an AdapterView.
 */
public interface ItemClickListener {
    /**
     * view is the whole row or one view inside it, as ViewUtils.updateItemView passes it.
     */
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
