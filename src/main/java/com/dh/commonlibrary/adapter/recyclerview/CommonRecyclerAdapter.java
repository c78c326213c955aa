/*
 * Binds a list to rows that all inflate one layout, and each subclass fills a row in convert.
 * Listeners are attached once per holder, and they read the listener field and the holder's
 * position only at click time.
 */
package com.dh.commonlibrary.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One layout for every row, bound by convert. The list is kept by reference: the caller changes it
 * and calls notifyDataSetChanged. Clicks report the adapter position, an index into data.
 */
public abstract class CommonRecyclerAdapter<T> extends BaseRecyclerAdapter {

    protected Context context;
    protected List<T> data;
    private final int layoutId;

    public CommonRecyclerAdapter(Context context, int layoutId, List<T> datas) {
        this.context = context;
        this.layoutId = layoutId;
        this.data = datas;
    }

    /**
     * Called on every bind, including rebinds of recycled holders, so it must set every view it
     * touches rather than rely on earlier state.
     */
    protected abstract void convert(RecyclerViewHolder holder, T t, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the item was
                    // removed before layout caught up, and the listener receives that value
                    // unchanged.
                    mOnItemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long click returns false, so it is not consumed.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(v, holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked to read from it.
        return data == null ? 0 : data.size();
    }
}
