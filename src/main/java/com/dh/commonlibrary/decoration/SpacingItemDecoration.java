/*
 * Derives each item's row and column from its adapter position and the grid's span count. It then
 * splits the horizontal spacing so that every column's left plus right equals the same share.
 */
package com.dh.commonlibrary.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing in pixels: the outer edges (left, top, right, bottom) and the gaps between
 * columns and between rows. Every column gets the same total width of spacing, so the cells stay
 * equally wide.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int columnSpacing;
    private final int rowSpacing;

    public SpacingItemDecoration(int left, int top, int right, int bottom, int columnSpacing, int rowSpacing) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.columnSpacing = columnSpacing;
        this.rowSpacing = rowSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as one column, and row and column
        // assume that every item takes one span.
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        int column = position % spanCount;
        int row = position / spanCount;
        // The last row index comes from the item count: 7 items in 3 columns give (7-1)/3 = 2, so
        // only position 6 gets the bottom edge.
        int lastRow = (state.getItemCount() - 1) / spanCount;

        // 每列分到的左右间距之和相同
        float perItem = (left + right + (spanCount - 1) * columnSpacing) / (float) spanCount;
        // Example: 3 columns, left = right = 12, gap 6 give perItem = 36/3 = 12. The columns get
        // left 12/6/0 and right 0/6/12, so neighbouring offsets sum to 6 and each column totals
        // 12.
        float itemLeft = left + column * (columnSpacing - perItem);
        outRect.left = Math.round(itemLeft);
        outRect.right = Math.round(perItem - itemLeft);
        outRect.top = row == 0 ? top : rowSpacing;
        outRect.bottom = row == lastRow ? bottom : 0;
    }
}
