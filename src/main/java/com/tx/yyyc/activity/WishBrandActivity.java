/*
 * Shows wish brands in a three-column grid. A WishBrandPresenter is attached in initData, asked
 * for the brands at the end of initView, and answers through onWishBrandsLoaded, which refills the
 * list the adapter reads. Tapping a cell opens WishBrandIntroduceActivity with that brand, and
 * onDestroy detaches the presenter.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dh.commonlibrary.adapter.recyclerview.CommonRecyclerAdapter;
import com.dh.commonlibrary.adapter.recyclerview.BaseRecyclerAdapter;
import com.dh.commonlibrary.adapter.recyclerview.RecyclerViewHolder;
import com.dh.commonlibrary.decoration.SpacingItemDecoration;
import com.dh.commonlibrary.utils.DensityUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper.ResourceHelper;
import com.tx.yyyc.presenter.WishBrandContract;
import com.tx.yyyc.presenter.WishBrandPresenter;

import java.util.ArrayList;
import java.util.List;

public class WishBrandActivity extends BaseActivity implements WishBrandContract.WishBrandListView {
    @BindView(R.id.recyclerView_wish)RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list instance, so it is refilled in place and never replaced.
     */
    private List<WishBrand> brands = new ArrayList<>();
    private CommonRecyclerAdapter adapter;
    private WishBrandPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wish_brand;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new WishBrandPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));
        // The spacing values are given in dp and converted to pixels with DensityUtils.dpToPx.
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(5),DensityUtils.dpToPx(20),DensityUtils.dpToPx(5),0,0,DensityUtils.dpToPx(10)));
        adapter = new CommonRecyclerAdapter<WishBrand>(this,R.layout.item_wish,brands) {
            @Override
            protected void convert(RecyclerViewHolder holder, WishBrand item, int position) {
                ImageView ivWish = holder.getView(R.id.iv_wish_brand);
                TextView tvName = holder.getView(R.id.tv_wish_name);

                tvName.setText(item.getWishName());
                // ResourceHelper turns the item's image value into a drawable id for this context.
                ivWish.setImageResource(ResourceHelper.getImageResId(WishBrandActivity.this,item.getWish_image()));
            }
        };
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(WishBrandActivity.this,WishBrandIntroduceActivity.class);
                // The brand is passed as a Serializable extra under "wishbrand", which is the key
                // WishBrandIntroduceActivity reads.
                intent.putExtra("wishbrand", brands.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, so the results have somewhere to
        // appear.
        presenter.loadWishBrands();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onResult(String msg, String desc) {

    }

    @Override
    public void onWishBrandsLoaded(List<WishBrand> brands) {
        // Replaces the contents instead of appending to them, so a repeated load does not
        // duplicate the cells.
        this.brands.clear();
        this.brands.addAll(brands);
        // The presenter is attached in initData, before initView creates the adapter, so a result
        // could arrive while the adapter is still null.
        if(adapter != null){
            adapter.notifyDataSetChanged();
        }
    }
}
