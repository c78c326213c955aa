/*
 * Backs a ListView with one navigation row followed by ad rows, all drawn from the CSData set
 * through setData. Row 0 holds a nested four-column grid that NavSubAdapter fills from the second
 * data block. Each later row shows one item of the first block, at index position minus one. Rows
 * are recycled per view type, with each holder kept in its view's tag. Ad rows open the tapped
 * item's URL in the web detail screen. In the grid, the entry with a fixed title opens
 * WishTreeActivity instead.
 */
package com.tx.yyyc.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dh.commonlibrary.adapter.recyclerview.BaseRecyclerAdapter;
import com.dh.commonlibrary.utils.ImageUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.activity.WishTreeActivity;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.helper.WebJumper;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 祈福界面适配器
 */

public class QiFuAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setData is called. While it is null, getCount returns 0, so no row reads its
     * blocks.
     */
    private CSData data;

    public QiFuAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only stores the reference; the caller must call notifyDataSetChanged for the list to redraw.
     */
    public void setData(CSData data){
        this.data = data;

    }

    @Override
    public int getCount() {
        // The count is the size of the first block whose bid is 67, plus one for the navigation
        // row. If no block matches, only the navigation row is shown. For example, a matching
        // block with 5 details gives 6 rows.
        if (data != null){
            for (CSData.DataBean block : data.getData()) {
                if (block.getBid()==67){
                    return block.getDetail().size() + 1;
                }
            }
            return 1;
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    final int TYPE_NAV = 0;
    final int TYPE_AD = 1;

    @Override
    public int getViewTypeCount() {
        // Matches the two types returned by getItemViewType, so ListView keeps separate recycle
        // pools and never hands a nav view to an ad row.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_NAV;
        else return TYPE_AD;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavViewHolder navViewHolder = null;
        AdViewHolder adViewHolder = null;
        int itemViewType = getItemViewType(position);
        if (convertView == null) {
            switch (itemViewType) {
                case TYPE_NAV:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_qf_nav, null);
                    navViewHolder = new NavViewHolder(convertView);
                    convertView.setTag(navViewHolder);
                    break;
                case TYPE_AD:
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_qf_ad, null);
                    adViewHolder = new AdViewHolder(convertView,context);
                    convertView.setTag(adViewHolder);
                    break;
            }
        } else {
            switch (itemViewType) {
                case TYPE_NAV:
                    navViewHolder = (NavViewHolder) convertView.getTag();
                    break;
                case TYPE_AD:
                    adViewHolder = (AdViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (itemViewType) {
            case TYPE_NAV:
                // The nested adapter and its click listener are built only once per nav view.
                // Later binds just swap in the current list and redraw the grid.
                if (navViewHolder.recyclerView.getAdapter()==null){
                    navViewHolder.recyclerView.setLayoutManager(new GridLayoutManager(context,4));
                    NavSubAdapter navSubAdapter= new NavSubAdapter(context,R.layout.item_ad_nav_sub,data.getData().get(1).getDetail());
                    navSubAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                            // Looks the item up again at click time, so the listener follows the
                            // current data rather than the list it was created with.
                            BaseCSItem baseCSItem = data.getData().get(1).getDetail().get(position);
                            // This is the same fixed title that NavSubAdapter treats as a local
                            // image; it opens the in-app activity instead of a web page.
                            if ("许愿树".equals(baseCSItem.getTitle())) {
                                Intent intent = new Intent(context, WishTreeActivity.class);
                                context.startActivity(intent);
                            } else {
                                WebJumper.openWebDetailed(context, baseCSItem.getUrl(), baseCSItem.getImage(), baseCSItem.getTitle(), true, "祈福");
                            }
                        }

                        @Override
                        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                            return false;
                        }
                    });

                    navViewHolder.recyclerView.setAdapter(navSubAdapter);
                }else{
                    NavSubAdapter navSubAdapter = (NavSubAdapter) navViewHolder.recyclerView.getAdapter();
                    navSubAdapter.setData(data.getData().get(1).getDetail());
                    navSubAdapter.notifyDataSetChanged();
                }
                break;
            case TYPE_AD:
                // Position 0 is the nav row, so ad row n shows detail item n minus one. For
                // example, position 3 shows item 2.
                List<BaseCSItem> detail = data.getData().get(0).getDetail();
                adViewHolder.tvTitle.setText(detail.get(position - 1).getTitle());
                adViewHolder.tvSubTitle.setText(detail.get(position - 1).getSubtitle());
                ImageUtils.loadImage(context, detail.get(position - 1).getImage(), adViewHolder.iv);
                // The item is stored on the clickable layout, so the one listener set in
                // AdViewHolder reads whichever item the recycled row now shows.
                adViewHolder.layoutAd.setTag(detail.get(position - 1));

                break;
        }
        return convertView;
    }


    static class NavViewHolder{
        @BindView(R.id.recyclerView_qf_nav)
        RecyclerView recyclerView;

        public NavViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
    static  class AdViewHolder{
        /**
         * Held weakly so that a holder kept alive by a recycled view does not also keep the
         * context alive.
         */
        private WeakReference<Context> contextRef;
        @BindView(R.id.tv_ad_title)
        TextView tvTitle;
        @BindView(R.id.tv_ad_subtitle)
        TextView tvSubTitle;
        @BindView(R.id.iv_ad)
        ImageView iv;
        @BindView(R.id.layout_ad)
        View layoutAd;

        public AdViewHolder(View view, Context context) {
            contextRef = new WeakReference<Context>(context);
            ButterKnife.bind(this,view);
            layoutAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseCSItem baseCSItem = (BaseCSItem) v.getTag();

                    WebJumper.openWebDetailed(contextRef.get(), baseCSItem.getUrl(), baseCSItem.getImage(), baseCSItem.getTitle(), true,"祈福" );

                }
            });
        }
    }
    static class ImageViewHolder{
        @BindView(R.id.iv_ad_image)
        ImageView iv;
    }
}
