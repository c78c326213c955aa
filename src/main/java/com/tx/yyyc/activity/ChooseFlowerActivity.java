/*
 * Shows a list of offering items for the category title passed in the intent, drawn over a
 * background decoded from bytes the caller sends. initData reads the extras and attaches a
 * FlowerPresenter. initView builds the RecyclerView with an adapter over gongPinList and asks the
 * presenter to load items, which arrive in showFlowers. The activity and the adapter share that
 * one list, so showFlowers changes it in place and then notifies the adapter. onDestroy detaches
 * the presenter and recycles the background.
 */
package com.tx.yyyc.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tx.yyyc.R;
import com.tx.yyyc.adapter.GongPinListAdapter;
import com.tx.yyyc.bean.GongPinBean;
import com.tx.yyyc.presenter.FlowerContract;
import com.tx.yyyc.presenter.FlowerPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ChooseFlowerActivity extends BaseActivity implements FlowerContract.FlowerView {
    @BindView(R.id.recyclerView_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_choose_container)
    View mLayoutContainer;
    @BindView(R.id.tv_gongpin_explain)
    TextView mTvExplain;
    private byte[] bitmapBytes;
    private Bitmap background;
    private FlowerPresenter presenter;
    private GongPinListAdapter adapter;
    private String title;
    private String godName;
    /**
     * The adapter holds this same list object, so it must be changed in place rather than
     * replaced.
     */
    private List<GongPinBean> gongPinList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_flower;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        godName = getIntent().getStringExtra("god_name");
        bitmapBytes = getIntent().getByteArrayExtra("bitmapByte");
        presenter = new FlowerPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        // Without the bitmapByte extra, the container keeps the background from its layout.
        if (bitmapBytes != null) {
            background = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
            Drawable drawable = new BitmapDrawable(background);
            mLayoutContainer.setBackground(drawable);
        }
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_header_bg);
        mTvTitle.setTextColor(getResources().getColor(R.color.c_white));
        mTvTitle.setText(title);
        adapter = new GongPinListAdapter(this, gongPinList, godName);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        presenter.loadFlowers(title);
    }

    @Override
    public void showFlowers(String explain, List<GongPinBean> list) {
        mTvExplain.setText(explain);
        // Each call replaces the previous contents with the newly loaded list.
        gongPinList.clear();
        gongPinList.addAll(list);
        // For 水杯 a default item is inserted at position 0, ahead of the loaded ones; for 香坛 the
        // items are sorted by ascending getSorted value.
        if ("水杯".equals(title)) {
            GongPinBean bean = new GongPinBean();
            bean.setName("普通圣水杯");
            bean.setImage_name("icon_ss_putongssb");
            gongPinList.add(0, bean);
        } else if ("香坛".equals(title)) {
            Collections.sort(gongPinList, new Comparator() {
                @Override
                public int compare(Object arg0, Object arg1) {
                    GongPinBean gongpin0 = (GongPinBean) arg0;
                    GongPinBean gongpin1 = (GongPinBean) arg1;
                    return gongpin0.getSorted() - gongpin1.getSorted();
                }
            });
        }
        // adapter is null only if this is called before initView.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResult(String title, String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // The background bitmap was decoded by this activity, so it is recycled here.
        if (background != null && !background.isRecycled()) {
            background.recycle();
            background = null;
        }
    }
}
