/*
 * Shows a grid of local images as thumbnails and marks each selected one with a check icon and a
 * translucent dark filter. selectedCount is a counter the caller keeps in step through the
 * increment and decrement methods; the adapter itself never changes it. toggleSelection redraws
 * one visible cell from the item's current isSelected flag, which it reads but does not change,
 * and passes the item to a TakePictureActivity host.
 */
package com.tx.yyyc.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dh.commonlibrary.listener.ItemClickListener;
import com.dh.commonlibrary.utils.ViewUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.activity.TakePictureActivity;
import com.tx.yyyc.bean.ImageItem;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter {

    private ArrayList<ImageItem> images;
    private Activity activity;
    /**
     * Starts at the count passed to the constructor and is never recomputed from the items'
     * isSelected flags.
     */
    private int selectedCount = 0;


    public void decrementSelectedCount() {
        selectedCount--;
    }

    public void incrementSelectedCount() {
        selectedCount++;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public ImageGridAdapter(Activity activity, ArrayList<ImageItem> images,
                            int count) {
        this.images = images;
        this.activity = activity;
        selectedCount = count;
    }

    @Override
    public int getCount() {
        if (images == null) {
            return 0;
        }
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ThumbViewHolder holder = null;

        // New cells are inflated and both image views are looked up once. Recycled cells reuse the
        // holder stored in their tag.
        if (convertView == null) {

            holder = new ThumbViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.thumb_show_item, null);

            holder.thumbIcon = (ImageView) convertView
                    .findViewById(R.id.thumb_show_item_icon);

            holder.selectedIcon = (ImageView) convertView
                    .findViewById(R.id.iv_icon_data_selected);


            convertView.setTag(holder);
        } else {
            holder = (ThumbViewHolder) convertView.getTag();
        }

        ImageItem item = images.get(position);
        // Both branches set the icon visibility and the filter, because a recycled cell may still
        // show the previous item's state.
        if (item.isSelected) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.thumbIcon.setColorFilter(activity.getResources().getColor(R.color.c_black_translucent));
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
            holder.thumbIcon.clearColorFilter();
        }

        ImageUtils.loadThumbnail(activity,  "file:///"+item.imagePath,
                holder.thumbIcon);


        return convertView;
    }

    public class ThumbViewHolder {
        public ImageView thumbIcon;
        public ImageView selectedIcon;
    }

    /**
     * item的选中显示
     *
     * @param parent   item
     * @param position 点击的pos
     */
    public void toggleSelection(ViewGroup parent, int position, final ImageItem item) {
        // Updates only the on-screen view at position instead of refreshing the whole list.
        ViewUtils.updateItemView(parent, position, -1, new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The callback receives the cell's view. A view whose tag is not a ThumbViewHolder
                // is left unchanged.
                if (view.getTag() instanceof ThumbViewHolder) {
                    ThumbViewHolder holder = (ThumbViewHolder) view.getTag();
                    // The host is notified the same way in both branches; only the icon and the
                    // filter differ with the flag.
                    if (item.isSelected) {
                        if (activity != null && activity instanceof TakePictureActivity) {
                            ((TakePictureActivity) activity).updateSelection(item);
                        }
                        holder.selectedIcon.setVisibility(View.VISIBLE);
                        holder.thumbIcon.setColorFilter(activity.getResources().getColor(R.color.c_black_translucent));

                    } else {
                        if (activity != null && activity instanceof TakePictureActivity) {
                            ((TakePictureActivity) activity).updateSelection(item);
                        }
                        holder.selectedIcon.setVisibility(View.GONE);
                        holder.thumbIcon.clearColorFilter();

                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
}
