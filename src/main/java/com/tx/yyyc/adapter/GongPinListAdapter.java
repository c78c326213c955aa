/*
 * Shows a flat list of items in rows of three, so row n holds items 3n, 3n+1 and 3n+2, each as an
 * image with a name. Binding stores each item's image name as a tag on its image view, and the
 * holder's click handler reads that tag back. A tap ends the hosting Activity with RESULT_OK,
 * passing the image name and the god name given to the adapter. The context passed in is cast to
 * Activity, so it must be one.
 */
package com.tx.yyyc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.GongPinBean;
import com.tx.yyyc.helper.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.List;

public class GongPinListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Items are not one per row; getItemCount and onBindViewHolder group them three at a time.
     */
    private List<GongPinBean> items;
    private Context context;

    /**
     * Passed unchanged into every holder and returned with each pick.
     */
    private String godName;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gongpin1)
        ImageView ivItem1;
        @BindView(R.id.iv_gongpin2)
        ImageView ivItem2;
        @BindView(R.id.iv_gongpin3)
        ImageView ivItem3;
        @BindView(R.id.tv_gongpin_name1)
        TextView tvName1;
        @BindView(R.id.tv_gongpin_name2)
        TextView tvName2;
        @BindView(R.id.tv_gongpin_name3)
        TextView tvName3;

        /**
         * The Activity is held weakly, so a recycled holder does not keep it reachable.
         */
        private WeakReference<Context> contextRef;
        private String godName;

        public MyViewHolder(View view, Context context, String godName) {
            super(view);
            contextRef = new WeakReference<>(context);
            this.godName = godName;
            // Binding must come before the listeners are set, because the view fields stay null
            // until then.
            ButterKnife.bind(this, view);
            ivItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(v);
                }
            });
            ivItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(v);
                }
            });
            ivItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(v);
                }
            });
        }

        /**
         * Returns the tapped image name and the god name to the calling activity with
         * Activity.RESULT_OK, then closes it.
         */
        private void onImageClick(View v) {
            // The tag was stored under this key in onBindViewHolder, so it always names the item
            // last bound to the tapped slot.
            String imageName = (String) v.getTag(R.id.tag_imageView);
            Intent data = new Intent();
            data.putExtra("image_name", imageName);
            data.putExtra("god_name", godName);
            ((Activity)contextRef.get()).setResult(Activity.RESULT_OK, data);
            ((Activity)contextRef.get()).finish();
        }

    }

    public GongPinListAdapter(Context context, List<GongPinBean> items, String godName) {
        this.context = context;
        this.items = items;
        this.godName = godName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attach false applies the parent's layout params while
        // leaving RecyclerView to attach the row itself.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gongpin, parent, false), context, godName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The first slot always exists for any row below getItemCount. For example, position 2
        // shows item 6.
        myViewHolder.tvName1.setText(items.get(position * 3).getName());
        myViewHolder.ivItem1.setImageResource(ResourceHelper.getImageResId(context, items.get(position * 3).getImage_name()));
        myViewHolder.ivItem1.setTag(R.id.tag_imageView, items.get(position * 3).getImage_name());
        // Slots two and three are filled only when the list reaches them; otherwise they are
        // hidden, so an empty slot cannot be picked.
        ViewGroup row = (ViewGroup) myViewHolder.itemView;
        // Children 1 and 2 of the row are taken to be slots two and three. INVISIBLE keeps their
        // space, so slot one does not shift. With 7 items, row 2 shows item 6 and hides both other
        // slots.
        row.getChildAt(1).setVisibility(position * 3 + 1 < items.size() ? View.VISIBLE : View.INVISIBLE);
        row.getChildAt(2).setVisibility(position * 3 + 2 < items.size() ? View.VISIBLE : View.INVISIBLE);
        // Holders are recycled, so a skipped slot may still hold an earlier row's data. It stays
        // hidden by the visibility set above.
        if (position * 3 + 1 < items.size()) {
            myViewHolder.tvName2.setText(items.get(position * 3 + 1).getName());
            myViewHolder.ivItem2.setImageResource(ResourceHelper.getImageResId(context, items.get(position * 3 + 1).getImage_name()));
            myViewHolder.ivItem2.setTag(R.id.tag_imageView, items.get(position * 3 + 1).getImage_name());
        }
        if (position * 3 + 2 < items.size()) {
            myViewHolder.tvName3.setText(items.get(position * 3 + 2).getName());
            myViewHolder.ivItem3.setImageResource(ResourceHelper.getImageResId(context, items.get(position * 3 + 2).getImage_name()));
            myViewHolder.ivItem3.setTag(R.id.tag_imageView, items.get(position * 3 + 2).getImage_name());
        }

    }

    @Override
    public int getItemCount() {
        // Rounds up the count of items divided by three. For example, 7 items give 2 + 1 = 3 rows,
        // 6 give 2 rows, and an empty list gives 0.
        return items.size() % 3 == 0 ? items.size() / 3 : items.size() / 3 + 1;
    }

}
