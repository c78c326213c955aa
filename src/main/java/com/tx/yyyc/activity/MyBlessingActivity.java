/*
 * Shows the user's blessing records as a paged list with pull-to-refresh and load-more, and opens
 * the follow-up screens for each record. Page requests go to a PagedRecordPresenter. Its replies
 * arrive in showPagedRecords or showError, which read the shared pageNo and isLoadingMore fields,
 * as set by the last request started, to decide whether to replace or extend records. Results from
 * the blessing input and back-wish screens, matched by request codes 112 and 107, edit records in
 * place, and any QiFuRecord event posted on the EventBus reloads the first page. The presenter and
 * the bus registration are set up in initData and released in onDestroy.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.adapter.recyclerview.BaseRecyclerAdapter;
import com.dh.commonlibrary.adapter.recyclerview.CommonRecyclerAdapter;
import com.dh.commonlibrary.adapter.recyclerview.RecyclerViewHolder;
import com.dh.commonlibrary.utils.ToastUtils;
import com.dh.commonlibrary.utils.ViewUtils;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.presenter.PagedRecordContract;
import com.tx.yyyc.presenter.PagedRecordPresenter;
import com.tx.yyyc.helper.ResourceHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBlessingActivity extends BaseActivity implements PagedRecordContract.PagedRecordView {

    @BindView(R.id.recyclerView_blessing)
    RecyclerView mRecyclerView;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout mTwinklingRefreshLayout;

    @BindView(R.id.layout_no_qifu)
    View mLayoutNoQifu;
    /**
     * Attached to this activity in initData and detached in onDestroy; every page load on this
     * screen goes through it.
     */
    private PagedRecordPresenter mBlessingPresenter;
    /**
     * One-based number of the last page requested; it is moved forward before a load-more and
     * moved back when that load brings nothing or fails.
     */
    private int pageNo = 1;//分页参数
    private CommonRecyclerAdapter blessingAdapter;
    /**
     * Backing list handed to the adapter, so changes become visible only after
     * notifyDataSetChanged.
     */
    private List<QiFuRecord> records = new ArrayList<>();
    /**
     * True while the last started request is a load-more; it decides whether the reply is appended
     * or replaces the list, and which refresh indicator is stopped.
     */
    private boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_blessing;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBlessingPresenter = new PagedRecordPresenter();
        mBlessingPresenter.attachView(this);
        // Pairs with the unregister in onDestroy; while registered, updateRecord receives
        // QiFuRecord events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("我的祈福");
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_header_bg);
        ProgressLayout headerView = new ProgressLayout(this);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always starts again from the first page, and its reply replaces the
                // whole list.
                pageNo = 1;
                isLoadingMore = false;
                mBlessingPresenter.loadPage(pageNo);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // pageNo is advanced before the request, so showPagedRecords and showError can
                // roll it back if the page is empty or the call fails.
                pageNo++;
                isLoadingMore = true;
                mBlessingPresenter.loadPage(pageNo);
            }
        });

        // Taken once when the list is built, so every row computes its day count against the same
        // moment, even rows bound much later.
        final Calendar calendar = Calendar.getInstance();

        blessingAdapter = new CommonRecyclerAdapter<QiFuRecord>(MyBlessingActivity.this,
                R.layout.item_bless_record, records) {
            @Override
            protected void convert(RecyclerViewHolder holder, QiFuRecord qiFuRecord, int position) {
                ImageView shenImage = holder.getView(R.id.iv_shen);
                TextView createTimeView = holder.getView(R.id.tv_createTime);
                TextView totalView = holder.getView(R.id.tv_total);
                ImageView progressImage = holder.getView(R.id.iv_my_bless_progress);
                TextView continueView = holder.getView(R.id.tv_continue);
                TextView toXuyuanView = holder.getView(R.id.tv_to_xuyuan);

                shenImage.setImageResource(
                        ResourceHelper.getImageResId(MyBlessingActivity.this, qiFuRecord.getGod_image_name()));
                createTimeView.setText(String.format("恭请于%s", qiFuRecord.getCreateTime()));
                // The same day count feeds both the cumulative label and the consecutive label.
                int total_day = qiFuRecord.getTotal_day(calendar);
                totalView.setText(String.format("累计祈福 %d 天", total_day));
                continueView.setText(String.format("连续祈福 %d 天", total_day));

                // The day count picks one of four progress images in steps of 27 days: 30 days
                // falls in 27 to 53 and shows icon_qifu_progress1, and 81 or more shows
                // icon_qifu_progress3; a negative count matches no branch and leaves the image
                // unchanged.
                if (total_day >= 0 && total_day < 27) {
                    progressImage.setImageResource(R.mipmap.icon_mybless);
                } else if (total_day >= 27 && total_day < 54) {
                    progressImage.setImageResource(R.mipmap.icon_qifu_progress1);
                } else if (total_day >= 54 && total_day < 81) {
                    progressImage.setImageResource(R.mipmap.icon_qifu_progress2);
                } else if (total_day >= 81) {
                    progressImage.setImageResource(R.mipmap.icon_qifu_progress3);
                }

                // A record with no blessing content offers to start one; once content exists, the
                // button offers to fulfil the wish instead.
                if (TextUtils.isEmpty(qiFuRecord.getQf_content())) {
                    toXuyuanView.setText(R.string.s_go_qifu);
                } else {
                    toXuyuanView.setText(R.string.s_go_back_wish);
                }

                // The record travels with the view as its tag, so the click handler reads the
                // row's data without capturing the position.
                toXuyuanView.setTag(qiFuRecord);
                toXuyuanView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView toXuyuanTxt = (TextView) view;
                        QiFuRecord record = (QiFuRecord) view.getTag();
                        String stateTxt = toXuyuanTxt.getText().toString();

                        // The screen to open is chosen by comparing the button's current label
                        // with the two string resources, so the labels set above decide the
                        // action; any other text does nothing.
                        if (MyBlessingActivity.this.getResources().getString(R.string.s_go_qifu).equals(stateTxt)) {// 去祈福
                            Intent go_qifu_intent = new Intent(MyBlessingActivity.this, BlessInputActivity.class);
                            go_qifu_intent.putExtra("god_name", record.getGod_name());
                            go_qifu_intent.putExtra("god_image_name", record.getGod_image_name());
                            // Request code 112 is matched in onActivityResult to write the
                            // returned content back into the list.
                            MyBlessingActivity.this.startActivityForResult(go_qifu_intent, 112);
                        } else if (MyBlessingActivity.this.getString(R.string.s_go_back_wish).equals(stateTxt)) {//还愿
                            Intent intent = new Intent(MyBlessingActivity.this, BackWishActivity.class);
                            intent.putExtra("name", record.getGod_name());
                            intent.putExtra("image", record.getGod_image_name());
                            intent.putExtra("createTime", record.getCreateTimeL());
                            intent.putExtra("from", 3);
                            // Request code 107 is matched in onActivityResult to drop the
                            // fulfilled record and reload.
                            MyBlessingActivity.this.startActivityForResult(intent, 107);
                        }
                    }

                });
            }
        };

        // Both item callbacks are empty; rows respond only through the button inside them.
        blessingAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(blessingAdapter);

        // Initial load of page 1; isLoadingMore is still false, so the reply replaces the empty
        // list.
        mBlessingPresenter.loadPage(pageNo);
    }

    @Override
    public void showPagedRecords(List<QiFuRecord> pagedRecords) {
        // Runs first, while isLoadingMore still reflects the request being answered, so the
        // matching indicator is stopped.
        finishRefreshing();
        if (isLoadingMore) {
            // An empty load-more page keeps the current list and only shows a toast. pageNo goes
            // back, so the next load-more asks for the same page again.
            if (pagedRecords == null || pagedRecords.size() == 0) {
                pageNo--;
                ToastUtils.show(R.string.s_no_more_data);
                return;
            }
            // A non-empty load-more page is appended after the rows already shown.
            records.addAll(pagedRecords);
        } else {
            records.clear();
            records.addAll(pagedRecords);
        }
        // The list and the empty-state layout are swapped so that only one is visible; a refresh
        // that yields zero records shows the empty layout.
        if (records.size() > 0) {
            ViewUtils.show(mTwinklingRefreshLayout);
            ViewUtils.hide(mLayoutNoQifu);
        } else {
            ViewUtils.hide(mTwinklingRefreshLayout);
            ViewUtils.show(mLayoutNoQifu);
        }
        if (blessingAdapter != null) {
            blessingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(int errCode, String errMsg) {
        finishRefreshing();
        ToastUtils.show(errMsg);
        // Only a failed load-more rolls the page back: a failed request for page 4 leaves pageNo
        // at 3, and the clamp keeps it from dropping below 1.
        if (isLoadingMore) {
            pageNo--;
            if (pageNo < 1) {
                pageNo = 1;
            }
        }
    }


    @Override
    public void onResult(String errCode, String errMsg) {

    }

    /**
     * Stops the load-more footer or the pull-down header, depending on which kind of request was
     * in flight.
     */
    private void finishRefreshing() {
        if (isLoadingMore) {
            mTwinklingRefreshLayout.finishLoadmore();
        } else {
            mTwinklingRefreshLayout.finishRefreshing();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBlessingPresenter != null) {
            mBlessingPresenter.detachView();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 112 && resultCode == RESULT_OK) {
            if (data != null) {
                // The record to update is the first one whose god name equals the returned name;
                // the loop stops at that match, so later records for the same god are left as they
                // are.
                String godName = data.getStringExtra("godName");
                String content = data.getStringExtra("content");
                String yuanzhu = data.getStringExtra("yuanzhu");
                // 修改数据 qifu_content.
                for (int j = 0; j < records.size(); j++) {
                    QiFuRecord qiFuRecord = records.get(j);
                    if (qiFuRecord.getGod_name().equals(godName)) {
                        // Once content is set, convert shows the back-wish label for this row when
                        // it is redrawn.
                        qiFuRecord.setQf_content(content);
                        qiFuRecord.setYuanzhu(yuanzhu);
                        break;
                    }
                }
                if (blessingAdapter != null) {
                    blessingAdapter.notifyDataSetChanged();
                }
            }
        } else if (requestCode == 107 && resultCode == RESULT_OK) {//还愿成功回调
            if (data != null) {
                String god_name = data.getStringExtra("god_name");
                long createTime = data.getLongExtra("createTime", 0);
                for (int j = 0; j < records.size(); j++) {
                    QiFuRecord qiFuRecord = records.get(j);
                    // Both god name and creation time must match, so only the exact record sent to
                    // the back-wish screen is removed; a missing createTime extra reads as 0.
                    if (qiFuRecord.getGod_name().equals(god_name) && createTime == qiFuRecord.getCreateTimeL()) {
                        records.remove(j);
                        break;
                    }
                }
                // The removal is shown at once, and then paging is reset and page 1 is reloaded to
                // refresh the whole list.
                if (blessingAdapter != null) {
                    blessingAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                isLoadingMore = false;
                mBlessingPresenter.loadPage(pageNo);
            }
        }
    }

    @OnClick(R.id.tv_to_shenming)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_shenming:
                Intent intent = new Intent(this, ShenMingListActivity.class);
                // The value 1 for the from extra makes ShenMingListActivity open the god-worship
                // screen after a god is chosen, instead of returning a result.
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
        }
    }

    /**
     * Any QiFuRecord posted on the bus resets paging and reloads page 1 on the main thread; the
     * posted record itself is not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRecord(QiFuRecord record) {
        pageNo = 1;
        isLoadingMore = false;
        mBlessingPresenter.loadPage(pageNo);
    }
}
