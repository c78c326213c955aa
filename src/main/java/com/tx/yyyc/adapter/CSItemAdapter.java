/*
 * Binds a list of BaseCSItem rows into a RecyclerView through CommonRecyclerAdapter, and the type
 * given at construction decides which views of the row layout get filled. setData swaps the
 * backing list without any notify call, so the view only changes once the caller refreshes it.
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

import java.util.List;

public class CSItemAdapter extends CommonRecyclerAdapter<BaseCSItem> {
    /**
     * Fixed for the adapter's life. Type 1 fills an image and a name, type 2 fills only the
     * top-left image, and 3 or any other value leaves the row as inflated.
     */
    private  int type = 0 ;
    public CSItemAdapter(Context context, int layoutId, List<BaseCSItem> datas,int type) {
        super(context, layoutId, datas);
        this.type = type;
    }

    public void setData(List<BaseCSItem> data){
        super.data = data;
    }

    /** The item shown at that position, from the list last set. */
    public BaseCSItem getItem(int position) {
        return super.data.get(position);
    }

    @Override
    protected void convert(RecyclerViewHolder holder, BaseCSItem baseCSItem, int position) {
        if (type == 1) {//nav
            ImageView ivImage = holder.getView(R.id.iv_nav_image);
            TextView tvName = holder.getView(R.id.tv_nav_name);
            ImageUtils.loadImage(context, baseCSItem.getImage(), ivImage);
            tvName.setText(baseCSItem.getTitle());
        }else if (type == 2 ){

            ImageView iv = holder.getView(R.id.iv_top_left);
            ImageUtils.loadImage(context, baseCSItem.getImage(), iv);
        }else if(type == 3 ){


        }
    }
}
