/*
 * Binds sub-navigation entries, each an icon and a title, into RecyclerView rows through
 * CommonRecyclerAdapter. setData replaces the list without notifying, so a caller follows it with
 * notifyDataSetChanged, as QiFuAdapter does.
 */
package com.tx.yyyc.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.dh.commonlibrary.adapter.recyclerview.CommonRecyclerAdapter;
import com.dh.commonlibrary.adapter.recyclerview.RecyclerViewHolder;
import com.dh.commonlibrary.utils.ImageUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.helper.ResourceHelper;

import java.util.List;

public class NavSubAdapter extends CommonRecyclerAdapter<BaseCSItem>{

    public NavSubAdapter(Context context, int layoutId, List<BaseCSItem> datas) {
        super(context, layoutId, datas);

    }

    public void setData(List<BaseCSItem> data){
        super.data = data;
    }

    @Override
    protected void convert(RecyclerViewHolder holder, BaseCSItem baseCSItem, int position) {
        ImageView imageView = holder.getView(R.id.iv_nav_sub);
        TextView textView = holder.getView(R.id.tv_nav_sub);

        // For the entry with this fixed title, ResourceHelper turns the image field into a
        // resource id that is set directly on the view. Every other entry's image goes through
        // ImageUtils.loadImage.
        if ("许愿树".equals(baseCSItem.getTitle())){
            imageView.setImageResource(ResourceHelper.getImageResId(context,baseCSItem.getImage()));
        }else{
            ImageUtils.loadImage(context, baseCSItem.getImage(), imageView);
        }

        textView.setText(baseCSItem.getTitle());
    }
}
