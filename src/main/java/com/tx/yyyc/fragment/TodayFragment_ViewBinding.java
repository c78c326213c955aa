/*
 * Connects TodayFragment's sixteen bound fields to views in its inflated layout and clears them
 * again on unbind. The constructor resolves each field by id through findRequiredViewAsType,
 * passing a description of the field so that a missing view or a view of the wrong type fails with
 * a message naming it. unbind reverses the work, so after it runs the fragment holds none of these
 * view references. The target reference is kept only between the two calls.
 */
package com.tx.yyyc.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tx.yyyc.R;

public class TodayFragment_ViewBinding implements Unbinder {
    private TodayFragment target;

    public TodayFragment_ViewBinding(TodayFragment target, View source) {
        this.target = target;

        // Each lookup must succeed for construction to finish, so every id listed here has to
        // exist in the fragment's layout with the stated view type.
        target.mTvTodayScore = Utils.findRequiredViewAsType(source, R.id.tv_today_ys_score, "field 'mTvTodayScore'", TextView.class);
        target.mBarCaiyun = Utils.findRequiredViewAsType(source, R.id.progressbar_caiyun, "field 'mBarCaiyun'", ProgressBar.class);
        target.mBarLove = Utils.findRequiredViewAsType(source, R.id.progressbar_love, "field 'mBarLove'", ProgressBar.class);
        target.mBarWork = Utils.findRequiredViewAsType(source, R.id.progressbar_work, "field 'mBarWork'", ProgressBar.class);
        target.mTvCaiyunScore = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'mTvCaiyunScore'", TextView.class);
        target.mTvWorkScore = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'mTvWorkScore'", TextView.class);
        target.mTvLoveScore = Utils.findRequiredViewAsType(source, R.id.tv_3_3, "field 'mTvLoveScore'", TextView.class);
        target.tvXiangjie = Utils.findRequiredViewAsType(source, R.id.tv_today_xiangjie, "field 'tvXiangjie'", TextView.class);
        target.mTvJiXiangSe = Utils.findRequiredViewAsType(source, R.id.tv_jixiangse, "field 'mTvJiXiangSe'", TextView.class);
        target.mTvJiXiangSeExplain = Utils.findRequiredViewAsType(source, R.id.tv_jixiangse_explain, "field 'mTvJiXiangSeExplain'", TextView.class);
        target.mTvCaiWei = Utils.findRequiredViewAsType(source, R.id.tv_caiwei, "field 'mTvCaiWei'", TextView.class);
        target.mTvCaiWeiExplain = Utils.findRequiredViewAsType(source, R.id.tv_caiwei_explain, "field 'mTvCaiWeiExplain'", TextView.class);
        target.mTvTaoHuaWei = Utils.findRequiredViewAsType(source, R.id.tv_taohuawei, "field 'mTvTaoHuaWei'", TextView.class);
        target.mTvTaoHuaWeiExplain = Utils.findRequiredViewAsType(source, R.id.tv_taohuawei_explain, "field 'mTvTaoHuaWeiExplain'", TextView.class);
        target.mTvXiangjieTitle = Utils.findRequiredViewAsType(source, R.id.tv_xiangjie_title, "field 'mTvXiangjieTitle'", TextView.class);
        target.mLayoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_ys_detail_container, "field 'mLayoutContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TodayFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the fragment keeps no references
        // to views from a layout that is being torn down.
        target.mTvTodayScore = null;
        target.mBarCaiyun = null;
        target.mBarLove = null;
        target.mBarWork = null;
        target.mTvCaiyunScore = null;
        target.mTvWorkScore = null;
        target.mTvLoveScore = null;
        target.tvXiangjie = null;
        target.mTvJiXiangSe = null;
        target.mTvJiXiangSeExplain = null;
        target.mTvCaiWei = null;
        target.mTvCaiWeiExplain = null;
        target.mTvTaoHuaWei = null;
        target.mTvTaoHuaWeiExplain = null;
        target.mTvXiangjieTitle = null;
        target.mLayoutContainer = null;
    }
}
