/*
 * Base for the app's fragments: onCreateView inflates the subclass's layout, binds its annotated
 * views with ButterKnife, then calls initData before initView, so objects a subclass creates in
 * initData already exist when initView runs. The unbinder is kept and released in onDestroy.
 */
package com.tx.yyyc.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 类描述：基础fragment
 */
public abstract class BaseFragment extends Fragment {
    public Context mContext;
    private Unbinder mUnbinder;

    /**
     * 获取此Fragment的布局
     *
     * @return 布局资源id
     */
    public abstract int getLayoutId();

    public abstract void initView(View view);

    public abstract void initData(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mContext is the host activity, taken again each time the view is created, for subclasses
        // to use.
        mContext = getActivity();
        //加载此Fragment的布局
        View view = inflater.inflate(getLayoutId(), null);
        //ButterKnife框架绑定View
        mUnbinder = ButterKnife.bind(this, view);
        initData(savedInstanceState);
        initView(view);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //ButterKnife框架解绑定
        if (mUnbinder != null) mUnbinder.unbind();

    }

}
