/*
 * Shows the user's wishes as a three-column grid loaded through a WishBrandPresenter2, with one
 * extra placeholder tile at the end for making a new wish. showBrands replaces the list with the
 * presenter's result plus a trailing null, and the adapter draws and handles null and non-null
 * entries differently. A successful return from the back-wish screen, request code 107, removes
 * the matching wish locally. An UpdateWishBean event on the EventBus reloads the whole list.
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

import com.dh.commonlibrary.adapter.recyclerview.BaseRecyclerAdapter;
import com.dh.commonlibrary.adapter.recyclerview.CommonRecyclerAdapter;
import com.dh.commonlibrary.adapter.recyclerview.RecyclerViewHolder;
import com.dh.commonlibrary.decoration.SpacingItemDecoration;
import com.dh.commonlibrary.utils.DensityUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.UpdateWishBean;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper.ResourceHelper;
import com.tx.yyyc.presenter.WishBrandContract2;
import com.tx.yyyc.presenter.WishBrandPresenter2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyWishActivity extends BaseActivity implements WishBrandContract2.WishBrandView {

    @BindView(R.id.recyclerView_wish)
    RecyclerView mRecyclerView;

    private WishBrandPresenter2 mWishPresenter;

    /**
     * After the first load this holds the loaded wishes followed by one null placeholder, so it is
     * never empty.
     */
    private List<WishBrand> wishes = new ArrayList<>();
    private CommonRecyclerAdapter wishAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wish;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mWishPresenter = new WishBrandPresenter2();
        mWishPresenter.attachView(this);
        // Pairs with the unregister in onDestroy; while registered, updateWish receives
        // UpdateWishBean events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // Three tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(DensityUtils.dpToPx(5), DensityUtils.dpToPx(20),
                DensityUtils.dpToPx(5), 0, 0, DensityUtils.dpToPx(10)));
        wishAdapter = new CommonRecyclerAdapter<WishBrand>(this, R.layout.item_wish, wishes) {
            @Override
            protected void convert(RecyclerViewHolder holder, WishBrand wishBrand, int position) {
                ImageView brandImage = holder.getView(R.id.iv_wish_brand);
                TextView wishNameTxt = holder.getView(R.id.tv_wish_name);

                // Label styling is set on every bind because a recycled view can move between the
                // placeholder and a wish tile.
                wishNameTxt.setBackgroundResource(R.mipmap.icon_mywish_tv_bg);
                wishNameTxt.setTextColor(getResources().getColor(R.color.c_white));

                // The null placeholder draws a blank brand image with the continue-wishing label;
                // a real wish shows its own image and the back-wish label.
                if (wishBrand == null) {//没设置数据的时候
                    brandImage.setImageResource(R.mipmap.icon_wb_blank);
                    wishNameTxt.setText("继续许愿");
                } else {
                    wishNameTxt.setText("还愿");
                    brandImage.setImageResource(
                            ResourceHelper.getImageResId(MyWishActivity.this, wishBrand.getWish_image()));
                }
            }
        };

        wishAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked position indexes straight into wishes, so the list and the adapter
                // must stay in step; the null tile opens the wish-brand screen without expecting a
                // result.
                WishBrand wishBrand = wishes.get(position);
                if (wishBrand == null) {
                    Intent intent = new Intent(MyWishActivity.this, WishBrandActivity.class);
                    startActivity(intent);

                } else {//去还愿
                    Intent intent = new Intent(MyWishActivity.this, BackWishActivity.class);
                    intent.putExtra("name", wishBrand.getWishName());
                    intent.putExtra("createTime", wishBrand.getCreateTimeL());
                    // Request code 107 is matched in onActivityResult to drop the wish once it is
                    // fulfilled.
                    startActivityForResult(intent, 107);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerView.setAdapter(wishAdapter);

        mWishPresenter.loadBrands();
    }

    @Override
    public void showBrands(List<WishBrand> wishBrands) {
        // a trailing null entry shows the "continue wishing" item
        wishBrands.add(null);
        // The list is cleared and refilled rather than replaced, because the adapter holds a
        // reference to this same list.
        wishes.clear();
        wishes.addAll(wishBrands);

        if (wishAdapter != null) {
            wishAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResult(String errCode, String errMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 107 && resultCode == RESULT_OK) {//还愿成功回调
            if (data != null) {
                String wishName = data.getStringExtra("wishName");
                long createTime = data.getLongExtra("createTime", 0);
                // Only the first wish matching both the returned name and the creation time is
                // removed; a missing createTime extra reads as 0.
                for (int j = 0; j < wishes.size(); j++) {
                    // The null placeholder is skipped. The call is made on wishName, so a
                    // missing extra throws.
                    if (wishes.get(j) != null && wishName.equals(wishes.get(j).getWishName()) && createTime == wishes.get(j).getCreateTimeL()) {
                        wishes.remove(j);
                        break;
                    }
                }
                if (wishAdapter != null) {
                    wishAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Any UpdateWishBean posted on the bus reloads the full list on the main thread; the bean's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateWish(UpdateWishBean bean) {
        mWishPresenter.loadBrands();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
