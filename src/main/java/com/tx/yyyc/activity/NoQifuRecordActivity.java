/*
 * Shows an empty-state screen with a button that opens the god list in worship mode. The screen
 * closes itself as soon as any QiFuRecord event is posted on the EventBus. The bus registration
 * made in initData is removed in onDestroy.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.QiFuRecord;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoQifuRecordActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_no_qifu_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        mTvTitle.setText("许愿祈福");
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_header_bg);
    }

    @OnClick(R.id.tv_to_shenming)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_shenming:
                Intent intent = new Intent(this, ShenMingListActivity.class);
                // The value 1 makes the god list open the god-worship screen after a choice,
                // rather than hand back a result.
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The posted record is ignored; any QiFuRecord event finishes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishCurrentActivity(QiFuRecord qiFuRecord) {
        finish();
    }
}
