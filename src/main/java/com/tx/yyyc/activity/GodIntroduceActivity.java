/*
 * Shows details of a God passed as a serializable extra and lets the user choose it. initView
 * fills in the image, name, type and introduction, then asks QiFuStatusPresenter whether the god's
 * name already exists. The presenter replies through showExist, which switches the button label
 * and the marker image. Tapping the button returns the God to the caller with RESULT_OK, unless
 * the label reads 已供奉仙.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.ViewUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.helper.ResourceHelper;
import com.tx.yyyc.presenter.QiFuStatusContract;
import com.tx.yyyc.presenter.QiFuStatusPresenter;

public class GodIntroduceActivity extends BaseActivity implements QiFuStatusContract.QiFuStatusView {
    @BindView(R.id.iv_god)
    ImageView mIvGod;
    @BindView(R.id.tv_qf_god)
    TextView mTvGod;
    @BindView(R.id.tv_qf_type)
    TextView mTvType;
    @BindView(R.id.tv_god_introduce)
    TextView mTvGodIntroduce;
    @BindView(R.id.tv_qingshen)
    TextView mTvQingshen;
    @BindView(R.id.iv_god_yiqing)
    ImageView mIvYiqing;

    private QiFuStatusPresenter presenter;
    private God god;

    @Override
    public int getLayoutId() {
        return R.layout.activity_god_introduce;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The god extra is required, because initView reads its fields without a null check.
        god = (God) getIntent().getSerializableExtra("god");
        presenter = new QiFuStatusPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_shenminglist_header_bg);
        mTvTitle.setTextColor(getResources().getColor(R.color.c_titlebar_color2));
        mTvTitle.setText("神明简介");
        mIvClose.setImageResource(R.mipmap.icon_back_brown);
        mIvGod.setImageResource(ResourceHelper.getImageResId(this, god.getImage_name()));
        mTvGod.setText(god.getName());
        mTvType.setText("祈福类型: " + god.getQf_type());
        mTvGodIntroduce.setText(god.getIntroduce());
        //检查当前神灵是否已存在
        presenter.checkExist(god.getName());
    }

    @OnClick(R.id.tv_qingshen)
    public void onClick() {
        // The shown label is the only record of the existence check, so a god already present is
        // not returned a second time.
        if ("已供奉仙".equals(mTvQingshen.getText().toString())) return;
        finishWithResult();
    }

    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("god", god);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showExist(boolean exist) {
        // Sets the label that onClick tests, together with the marker image and the button colour.
        if (exist) {
            ViewUtils.show(mIvYiqing);
            mTvQingshen.setBackgroundColor(getResources().getColor(R.color.c_enable));
            mTvQingshen.setText("已供奉仙");
        } else {
            ViewUtils.hide(mIvYiqing);
            mTvQingshen.setBackgroundColor(getResources().getColor(R.color.c_titlebar_color2));
            mTvQingshen.setText("请神供奉");
        }
    }

    @Override
    public void onResult(String title, String message) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
