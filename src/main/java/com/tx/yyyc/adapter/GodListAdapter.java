/*
 * Shows a list of God entries in a RecyclerView, three per row, each with an image, a type, a name
 * and an exist marker. getItemCount rounds the list up to whole rows, and onBindViewHolder maps
 * row p to entries 3p through 3p+2. Each bound image keeps its God in a view tag. A click on it
 * starts GodIntroduceActivity for a result through the holder's context, which must be an
 * Activity.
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

import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.ViewUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.activity.GodIntroduceActivity;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.helper.ResourceHelper;

import java.lang.ref.WeakReference;
import java.util.List;

public class GodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; changes to the list show up after the adapter is notified.
     */
    private List<God> gods;
    private Context context;

    public GodListAdapter(Context context, List<God> gods){
        this.context = context;
        this.gods = gods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the adapter's context for its click handler.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shenming_list, parent, false), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder vh = (MyViewHolder)holder;
        // Row p uses gods 3p, 3p+1 and 3p+2. On the last row of a list that is not a multiple of
        // three, the columns past the end are hidden.
        ViewGroup row = (ViewGroup) vh.itemView;
        // Columns two and three are shown or hidden on every bind, because a reused row may
        // earlier have been a short last row or a full one. Child indexes 1 and 2 of the row root
        // must be those columns.
        row.getChildAt(1).setVisibility(position*3+1 < gods.size() ? View.VISIBLE : View.INVISIBLE);
        row.getChildAt(2).setVisibility(position*3+2 < gods.size() ? View.VISIBLE : View.INVISIBLE);
        vh.tvType1.setText(gods.get(position*3).getQf_type());
        vh.tvName1.setText(gods.get(position*3).getName());
        ImageUtils.load(context, ResourceHelper.getImageResId(context, gods.get(position*3).getImage_name()),  vh.ivItem1);
        if(gods.get(position*3).isExist()){
            ViewUtils.show(vh.ivExist1);
        }else{
            ViewUtils.hide(vh.ivExist1);
        }
        vh.ivItem1.setTag(R.id.tag_imageView, gods.get(position*3));
        // Binding stops once the list runs out. With 7 gods, row 2 binds only god 6, since 2*3+1 =
        // 7 is not below 7.
        if (position*3+1 >= gods.size()) return;
        vh.tvType2.setText(gods.get(position*3+1).getQf_type());
        vh.tvName2.setText(gods.get(position*3+1).getName());
        ImageUtils.load(context, ResourceHelper.getImageResId(context, gods.get(position*3+1).getImage_name()),  vh.ivItem2);
        if(gods.get(position*3+1).isExist()){
            ViewUtils.show(vh.ivExist2);
        }else{
            ViewUtils.hide(vh.ivExist2);
        }
        vh.ivItem2.setTag(R.id.tag_imageView, gods.get(position*3+1));
        if (position*3+2 >= gods.size()) return;
        vh.tvType3.setText(gods.get(position*3+2).getQf_type());
        vh.tvName3.setText(gods.get(position*3+2).getName());
        ImageUtils.load(context, ResourceHelper.getImageResId(context, gods.get(position*3+2).getImage_name()),  vh.ivItem3);
        if(gods.get(position*3+2).isExist()){
            ViewUtils.show(vh.ivExist3);
        }else{
            ViewUtils.hide(vh.ivExist3);
        }
        vh.ivItem3.setTag(R.id.tag_imageView, gods.get(position*3+2));
    }

    @Override
    public int getItemCount() {
        // Rounds up: 7 gods give 7/3 = 2 plus 1 for the remainder, so 3 rows. 6 gods give 2 rows,
        // and an empty list gives 0.
        int count = gods.size()/3;
        if(gods.size()%3!=0){
            count++;
        }
        return count;
    }

    /**
     * ButterKnife.bind fills the annotated fields through GodListAdapter$MyViewHolder_ViewBinding.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_qifu_god_item_1)
        ImageView ivItem1;
        @BindView(R.id.iv_qifu_god_item_2)
        ImageView ivItem2;
        @BindView(R.id.iv_qifu_god_item_3)
        ImageView ivItem3;
        @BindView(R.id.iv_qifu_god_item_exist1)
        ImageView ivExist1;
        @BindView(R.id.iv_qifu_god_item_exist2)
        ImageView ivExist2;
        @BindView(R.id.iv_qifu_god_item_exist3)
        ImageView ivExist3;
        @BindView(R.id.qifu_god_item_type1)
        TextView tvType1;
        @BindView(R.id.qifu_god_item_type2)
        TextView tvType2;
        @BindView(R.id.qifu_god_item_type3)
        TextView tvType3;
        @BindView(R.id.qifu_god_item_name1)
        TextView tvName1;
        @BindView(R.id.qifu_god_item_name2)
        TextView tvName2;
        @BindView(R.id.qifu_god_item_name3)
        TextView tvName3;
        /**
         * The context is held weakly, so this holder alone does not keep it alive.
         */
        private WeakReference<Context> contextRef;

        public MyViewHolder(View view, Context context) {
            super(view);
            contextRef = new WeakReference<>(context);
            ButterKnife.bind(this,view);
            // The three listeners share openIntroduce, which finds its God in the tag that
            // onBindViewHolder set on the clicked image.
            ivItem1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIntroduce(v);
                }
            });
            ivItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIntroduce(v);
                }
            });
            ivItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIntroduce(v);
                }
            });
        }

        private void openIntroduce(View v){
            God god = (God) v.getTag(R.id.tag_imageView);
            // The God goes in under the extra "god", and the result returns to the context's
            // Activity with request code 106. The cast below requires that context to be an
            // Activity.
            Intent intent = new Intent(contextRef.get(), GodIntroduceActivity.class);
            intent.putExtra("god", god);
            ((Activity)contextRef.get()).startActivityForResult(intent, 106);
        }
    }
}
