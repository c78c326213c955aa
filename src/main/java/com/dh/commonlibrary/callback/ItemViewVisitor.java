package com.dh.commonlibrary.callback;

import android.view.View;

/**
 * Called for each on-screen row by ViewUtils.refreshVisibleItems.
 */
public interface ItemViewVisitor {
    /** A row inside the asked range. */
    void visit(View v, int position);

    /** A row outside the asked range. */
    void skip(View v, int position);
}
