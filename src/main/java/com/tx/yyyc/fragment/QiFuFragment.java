/*
 * Shows the blessing screen: a pull-to-refresh list whose header holds the user's avatar, a
 * running total and two shortcuts to other activities, with rows filled through CSTotalPresenter.
 * initData creates the presenter and reads the stored avatar path. initView builds the header and
 * starts the first list load, and the presenter answers through showCSData, showCount or
 * showError. The total is reloaded on every resume and whenever the fragment is shown again, while
 * an EventBus avatar event swaps both the picture and the remembered path. The presenter and the
 * EventBus subscription are both released in onDestroy.
 */
package com.tx.yyyc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.LoadingUtils;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.activity.GongFengGodActivity;
import com.tx.yyyc.activity.MyBlessingActivity;
import com.tx.yyyc.adapter.QiFuAdapter;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.bean.ImageItem;
import com.tx.yyyc.presenter.CSDataContract;
import com.tx.yyyc.presenter.CSTotalPresenter;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QiFuFragment extends BaseFragment implements CSDataContract.CSDataView {
    @BindView(R.id.listView_qf)
    ListView mLv;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private QiFuAdapter mAdapter;
    private CSTotalPresenter mPresenter;

    /**
     * Both views live in the list header inflated in initView, not in the bound layout, so they
     * are found by hand and stay null until initView has run.
     */
    TextView mTvTotalValue;
    ImageView mIvAvatar;
    /**
     * Avatar location used by every avatar redraw; read from preferences in initData and replaced
     * whenever updateAvatar receives an event.
     */
    private String mAvatarPath;

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter = new CSTotalPresenter();
        mPresenter.attachView(this);

        mAvatarPath = PreferenceUtils.getInstance().getString("avatar");

        // Registration lets updateAvatar receive ImageItem events; onDestroy unregisters, so the
        // two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the list, with the same arguments as the first load, and the
                // total; showCSData or showError then stops the spinner.
                mPresenter.loadCSData("69,67", "4,3");
                mPresenter.loadTotal();
            }
        });

        View headerView = getLayoutInflater().inflate(R.layout.layout_qf_fragment_header, null);
        headerView.findViewById(R.id.layout_go_to_mybless).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyBlessingActivity.class);
                startActivity(intent);
            }
        });

        mTvTotalValue = headerView.findViewById(R.id.tv_qf_total_value);
        mIvAvatar = headerView.findViewById(R.id.iv_qf_user_avatar);

        headerView.findViewById(R.id.iv_ad_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, GongFengGodActivity.class);
                startActivity(intent);
            }
        });


        // The loading dialog shown here is closed by showCSData or showError, whichever the first
        // load ends in; pull-to-refresh reloads do not show it.
        LoadingUtils.show(mContext);

        //头像图片
        if (!TextUtils.isEmpty(mAvatarPath)) {
            ImageUtils.loadImage(mContext, mAvatarPath, mIvAvatar);
        } else {
            // With no stored avatar, gender 1 picks the female placeholder and anything else picks
            // the male one, including the default 0 when nothing is stored.
            int gender = PreferenceUtils.getInstance().getInt("gender", 0);
            if (gender == 1) {
                mIvAvatar.setImageResource(R.mipmap.icon_default_avatar_female);
            } else {
                mIvAvatar.setImageResource(R.mipmap.icon_default_avatar_male);
            }
        }

        // The header is added before the adapter is set, the order that older ListView versions
        // require for headers.
        mLv.addHeaderView(headerView);
        mAdapter = new QiFuAdapter(mContext);
        mLv.setAdapter(mAdapter);


        mPresenter.loadCSData("69,67", "4,3");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qf;
    }

    @Override
    public void showCSData(CSData data) {
        // Each block's detail list is sorted in place by ascending id before the adapter sees it,
        // so rows appear in id order.
        mSwipeRefreshLayout.setRefreshing(false);
        //排序
        for (CSData.DataBean bean : data.getData()) {
            List<BaseCSItem> list = bean.getDetail();
            Collections.sort(list, new Comparator<BaseCSItem>() {
                @Override
                public int compare(BaseCSItem item1, BaseCSItem item2) {
                    return item1.getId() - item2.getId();
                }
            });

            //添加一个item (before the last one; first in an empty block)
            if (bean.getBid() == 69) {
                // Only the block with bid 69 gets the extra entry; it is given a title and an
                // image name but no id or url here.
                BaseCSItem baseCSItem = new BaseCSItem();
                baseCSItem.setTitle("许愿树");
                baseCSItem.setImage("icon_xuyuanshu");
                // Worked: a sorted block of 3 items gets the new one at index 2, so it ends up
                // second to last; an empty block gets it at index 0.
                list.add(Math.max(list.size() - 1, 0), baseCSItem);
            }
        }

        // The adapter is created in initView; this check skips the update if data arrives before
        // then.
        if (mAdapter != null) {
            mAdapter.setData(data);

            mAdapter.notifyDataSetChanged();
        }

        LoadingUtils.dismiss();
    }

    @Override
    public void showError(int code, String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        LoadingUtils.dismiss();
    }

    @Override
    public void showCount(int total) {
        // Worked: a total of 120 from the presenter plus a stored total_delete of 30 shows 150;
        // with nothing stored, the default 0 leaves the presenter's value unchanged.
        int deletedTotal = PreferenceUtils.getInstance().getInt("total_delete", 0);

        mTvTotalValue.setText(String.format("祈福总值：%d", deletedTotal + total));
    }

    @Override
    public void onResult(String platform, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAvatar(ImageItem item) {
        // Storing the path keeps later resumes, which redraw from mAvatarPath, from reverting to
        // the old avatar.
        mAvatarPath = item.imagePath;
        ImageUtils.loadImage(mContext, item.imagePath, mIvAvatar);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateAvatarView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            updateAvatarView();
        }
    }

    /**
     * Reloads the total through the presenter and redraws the avatar from mAvatarPath, using the
     * same placeholder rules as initView.
     */
    private void updateAvatarView() {
        mPresenter.loadTotal();

        if (!TextUtils.isEmpty(mAvatarPath)) {
            ImageUtils.loadImage(mContext, mAvatarPath, mIvAvatar);
        } else {
            int gender = PreferenceUtils.getInstance().getInt("gender", 0);
            if (gender == 1) {
                mIvAvatar.setImageResource(R.mipmap.icon_default_avatar_female);
            } else {
                mIvAvatar.setImageResource(R.mipmap.icon_default_avatar_male);
            }
        }
    }
}
