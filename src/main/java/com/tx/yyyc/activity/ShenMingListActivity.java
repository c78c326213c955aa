/*
 * Lists the gods of one faith, chosen with two tabs, through a GodPresenter whose results replace
 * the shared gods list shown by GodListAdapter. The screen starts on the faith string "道" and
 * reloads whenever a tab is clicked. When a result with request code 106 comes back, the from
 * extra read at start decides whether the chosen god goes on to GongFengGodActivity or back to the
 * caller. The list closes in both cases.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.yyyc.R;
import com.tx.yyyc.adapter.GodListAdapter;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.presenter.GodContract;
import com.tx.yyyc.presenter.GodPresenter;

import java.util.ArrayList;
import java.util.List;

public class ShenMingListActivity extends BaseActivity implements GodContract.GodView {

    @BindView(R.id.tv_fojiao)
    TextView mTvFoJiao;

    @BindView(R.id.tv_daojiao)
    TextView mTvDaoJiao;

    @BindView(R.id.recyclerView_shenming_list)
    RecyclerView mRecyclerView;

    private GodListAdapter godAdapter;
    private GodPresenter mPresenter;
    /**
     * Faith string passed to the presenter; it starts as "道" and is switched by the tab handler.
     */
    private String currentFaith = "道";
    /**
     * Read from the from extra: 1 forwards the chosen god to the worship screen, and any other
     * value, including the default 0 when the extra is absent, returns it to the caller.
     */
    private int fromSource;
    private List<God> gods = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_shen_ming_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter = new GodPresenter();
        mPresenter.attachView(this);
        fromSource = getIntent().getIntExtra("from", 0);
    }

    @Override
    public void initView() {
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_shenminglist_header_bg);
        mTvTitle.setTextColor(getResources().getColor(R.color.c_shenming_list));
        mTvTitle.setText("恭请神明");
        mIvClose.setImageResource(R.mipmap.icon_back_brown);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        godAdapter = new GodListAdapter(this, gods);
        mRecyclerView.setAdapter(godAdapter);

        mPresenter.loadGods(currentFaith);
    }

    @Override
    public void showGods(List<God> god) {
        // Cleared and refilled in place, because the adapter holds this same list.
        gods.clear();
        gods.addAll(god);
        if (godAdapter != null) {
            godAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResult(String errCode, String errMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @OnClick({R.id.tv_daojiao, R.id.tv_fojiao})
    public void onClick(View view) {
        // Each tab sets the faith string, takes the selected background and white text, clears the
        // other tab's background, then reloads the list for that faith.
        switch (view.getId()) {
            case R.id.tv_daojiao:
                currentFaith = "道";
                mTvDaoJiao.setBackgroundResource(R.drawable.shape_shenming_list_selected);
                mTvFoJiao.setBackground(null);
                mTvDaoJiao.setTextColor(getResources().getColor(R.color.c_white));
                mTvFoJiao.setTextColor(getResources().getColor(R.color.c_shenming_list));
                mPresenter.loadGods(currentFaith);
                break;
            case R.id.tv_fojiao:
                currentFaith = "佛";
                mTvDaoJiao.setBackground(null);
                mTvFoJiao.setBackgroundResource(R.drawable.shape_shenming_list_selected_r);
                mTvDaoJiao.setTextColor(getResources().getColor(R.color.c_shenming_list));
                mTvFoJiao.setTextColor(getResources().getColor(R.color.c_white));
                mPresenter.loadGods(currentFaith);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three conditions must hold; a cancelled pick or missing data leaves this screen
        // open.
        if (requestCode == 106 && resultCode == RESULT_OK && data != null) {
            if (fromSource == 1) {//gong feng god.
                Intent intent = new Intent(this, GongFengGodActivity.class);
                // The god extra is read as a Serializable and put into the new intent.
                intent.putExtra("god", data.getSerializableExtra("god"));
                startActivity(intent);
            } else {
                // The incoming data intent, with its god extra, is handed back to whichever
                // activity started this list.
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }
}
