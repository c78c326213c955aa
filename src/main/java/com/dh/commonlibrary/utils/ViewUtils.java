/*
 * Helpers that act on views directly: visibility toggles, and walks over an AdapterView's
 * on-screen children. The walks turn a child index into an adapter position by adding the first
 * visible position.
 */
package com.dh.commonlibrary.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dh.commonlibrary.callback.ItemViewVisitor;
import com.dh.commonlibrary.listener.ItemClickListener;

public class ViewUtils {

    public static void show(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View... views) {
        for (View view : views) {
            // GONE rather than INVISIBLE, so hidden views take no layout space.
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Visits the on-screen rows whose position is from start to end (end -1: to the last one);
     * the other on-screen rows are skipped.
     */
    public static void refreshVisibleItems(ListView listView, int start, int end, ItemViewVisitor visitor) {
        int first = listView.getFirstVisiblePosition();
        for (int i = 0; i < listView.getChildCount(); i++) {
            // Example: with first visible 10, 5 children, start 12 and end 13, positions 12 and 13
            // are visited and 10, 11 and 14 are skipped.
            int position = first + i;
            View child = listView.getChildAt(i);
            if (position >= start && (end == -1 || position <= end)) {
                visitor.visit(child, position);
            } else {
                visitor.skip(child, position);
            }
        }
    }

    /**
     * 只刷新position那一行（在屏幕上时）：viewId为-1时是整行，否则是行里的那个view
     */
    public static void updateItemView(ViewGroup parent, int position, int viewId, ItemClickListener listener) {
        // Outside an AdapterView the position is used directly as the child index.
        int first = parent instanceof AdapterView ? ((AdapterView) parent).getFirstVisiblePosition() : 0;
        View child = parent.getChildAt(position - first);
        // getChildAt gives null for an index outside the children, so a row that is off screen is
        // ignored.
        if (child == null) {
            return;
        }
        listener.onItemClick(viewId == -1 ? child : child.findViewById(viewId), position);
    }
}
