/*
 * Shows a list of CSData loaded through CSPresenter, with pull-to-refresh. The fragment attaches
 * itself as the presenter's view in initData, then initView builds the list and starts the first
 * load. The presenter answers through showCSData or showError, and both stop the refresh spinner
 * and the loading dialog. Lifecycle callbacks tell the adapter whether to keep switching its
 * content, and onDestroy detaches the presenter and cancels the request.
 */
package com.tx.yyyc.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.LoadingUtils;
import com.dh.commonlibrary.utils.ToastUtils;
import com.tamic.novate.RxApiManager;
import com.tx.yyyc.R;
import com.tx.yyyc.adapter.CSAdapter;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.presenter.CSContract;
import com.tx.yyyc.presenter.CSPresenter;
import com.tx.yyyc.view.MySwipeRefreshLayout;

public class CsFragment extends BaseFragment implements CSContract.CSView {

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.swipeRefreshLayout)
    MySwipeRefreshLayout mSwipeRefreshLayout;
    private CSPresenter presenter;
    private CSAdapter adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Created here because BaseFragment calls initData before initView, and initView already
        // uses presenter.
        presenter = new CSPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView(View view) {
        // 下拉刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh repeats the initial request with the same arguments.
                presenter.loadCSData("51,52,53,54,55", "5,8,5,4,4");
            }
        });

        // 空白底部
        View footerView = new View(mContext);
        // A 5 dp white spacer added as the list footer, below the last row.
        footerView.setLayoutParams(new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0f)));
        footerView.setBackgroundColor(getResources().getColor(R.color.c_white));
        mListView.addFooterView(footerView);

        adapter = new CSAdapter(mContext);
        mListView.setAdapter(adapter);

        LoadingUtils.showLoading(mContext);
        presenter.loadCSData("51,52,53,54,55", "5,8,5,4,4");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cs;
    }

    @Override
    public void showCSData(CSData data) {
        // Guarded because the bound views are null before binding and after unbind.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);

        LoadingUtils.dismissLoading();

        if (adapter != null) {
            // Auto-scroll is stopped and the position reset to 0 before the new data is set, so
            // the adapter starts again from the first position.
            adapter.setCurrentPosition(0);
            adapter.stopAutoScroll();
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void showError(int errorNum, String msg) {
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
        LoadingUtils.dismissLoading();
        ToastUtils.show(msg);
    }

    @Override
    public void onResult(String result, String method) {

    }

    @Override
    public void onPause() {
        super.onPause();

        if (adapter != null) {
            adapter.setNeedSwitch(false);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.setNeedSwitch(true);
        }
    }

    /**
     * Hiding the fragment in a transaction stops the adapter's switching, and showing it resumes
     * switching. onPause and onResume are not called on hide or show, so this covers that case.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (adapter != null) {
            adapter.setNeedSwitch(!hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (adapter != null) {
            adapter.stopAutoScroll();
        }
        // Cancels the request that RxApiManager tracks under this key.
        RxApiManager.get().cancel("app.datablock/getlist.html");
    }

}
