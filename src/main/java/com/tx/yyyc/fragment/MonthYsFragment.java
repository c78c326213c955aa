/*
 * Shows a MonthYSView with four fixed percentage values and the pink color, set once when the view
 * is created; no data is loaded.
 */
package com.tx.yyyc.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tx.yyyc.R;
import com.tx.yyyc.view.MonthYSView;

public class MonthYsFragment extends BaseFragment{
    @BindView(R.id.monthYsView)
    MonthYSView monthYSView;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView(View view) {
        monthYSView.setPercents(66, 30, 55, 76, getResources().getColor(R.color.c_pink));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_month;
    }

}
