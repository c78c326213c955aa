package com.tx.yyyc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.PreferenceUtils;
import com.dh.commonlibrary.utils.ToastUtils;
import com.tx.appversionmanagerlib.AppVersionManager;
import com.tx.appversionmanagerlib.callback.UpdateCallback;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.enums.FragmentType;
import com.tx.yyyc.fragment.BaseFragment;
import com.tx.yyyc.fragment.CsFragment;
import com.tx.yyyc.fragment.QiFuFragment;
import com.tx.yyyc.fragment.YsFragment;
import com.tx.yyyc.helper.WebJumper;
import com.tx.yyyc.helper2.NotificationHelper;
import com.tx.yyyc.presenter.QiFuListContract;
import com.tx.yyyc.presenter.QiFuListPresenter;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements QiFuListContract.QiFuListView {
    @BindView(R.id.guide_yunshi)
    RadioButton mGuideYunshi;
    @BindView(R.id.guide_qifu)
    RadioButton mGuideZixun;
    @BindView(R.id.guide_cs)
    RadioButton mGuideCs;

    /**
     * Indexed by FragmentType values, which must therefore lie in 0..2.
     */
    private BaseFragment[] fragments = new BaseFragment[]{null, null, null};
    /**
     * Both fields start on YUNSHI, so the first switchFragment shows that tab, and the hide step
     * finds no fragment yet.
     */
    private int selectedType = FragmentType.YUNSHI.getValue();
    private int previousType = FragmentType.YUNSHI.getValue();
    /**
     * Starts at 0, so the first back press always shows the exit toast.
     */
    private long lastBackPressTime;

    private QiFuListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String url = getIntent().getDataString();
        if (!TextUtils.isEmpty(url)) {
            // The text after the scheme prefix must be a JSON object. With "type" equal to "1",
            // its "url" field is opened in the web screen.
            String subUrl = url.substring("txyyyc://".length());
            try {
                JSONObject jo = new JSONObject(subUrl);
                String type = jo.getString("type");
                if ("1".equals(type)) {
                    String webUrl = jo.getString("url");
                    WebJumper.openWeb(this, webUrl);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Attached here, before initView calls loadRecords.
        presenter = new QiFuListPresenter();
        presenter.attachView(this);
    }

    @Override
    public void initView() {
        int year = PreferenceUtils.getInstance().getInt("year");
        // A stored year of 0 means the user info is missing. Request 109 is handled in
        // onActivityResult.
        if (year == 0) {
            Intent intent = new Intent(this, UserInfoInputActivity.class);
            startActivityForResult(intent, 109);
        } else {
            switchFragment();
            // onExit from the update check kills the app process.
            AppVersionManager.checkUpdate(this, 71, "16", "YOUR_APP_KEY",
                    "com.tx.yyyc.fileprovider", new UpdateCallback() {
                        @Override
                        public void onExit() {
                            exitApp();
                        }
                    });
            presenter.loadRecords();
        }
    }

    @OnClick({R.id.guide_cs, R.id.guide_qifu, R.id.guide_yunshi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.guide_yunshi:
                selectedType = FragmentType.YUNSHI.getValue();
                // A tap on the tab already shown does nothing, and each case below follows the
                // same rule.
                if (previousType != selectedType) {
                    switchFragment();
                }
                break;
            case R.id.guide_qifu:
                selectedType = FragmentType.QIFU.getValue();
                if (previousType != selectedType) {
                    switchFragment();
                }
                break;
            case R.id.guide_cs:
                selectedType = FragmentType.CS.getValue();
                if (previousType != selectedType) {
                    switchFragment();
                }
                break;
        }
    }

    private void switchFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction);
        // previousType is updated between hide and show, so the next switch hides the tab shown
        // now. Both steps commit in a single transaction.
        previousType = selectedType;
        showFragment(fragmentTransaction, selectedType);
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (fragments[previousType] != null && fragments[previousType].isAdded()) {
            fragmentTransaction.hide(fragments[previousType]);
        }
    }

    private void showFragment(FragmentTransaction fragmentTransaction, int selectedType) {
        // A fragment that is missing or not yet added is replaced by a new instance and added to
        // the container.
        if (fragments[selectedType] != null && fragments[selectedType].isAdded()) {
            fragmentTransaction.show(fragments[selectedType]);
        } else {
            if (selectedType == FragmentType.QIFU.getValue()) {
                fragments[selectedType] = new QiFuFragment();
            } else if (selectedType == FragmentType.YUNSHI.getValue()) {
                fragments[selectedType] = new YsFragment();
            } else if (selectedType == FragmentType.CS.getValue()) {
                fragments[selectedType] = new CsFragment();
            }
            fragmentTransaction.add(R.id.layout_container, fragments[selectedType]);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back needs two presses within 2 seconds. For example, with the last press at 10000
            // ms, a press at 11500 ms (1500 ms later) closes the screen, while a press at 13000 ms
            // only shows the toast again and resets the time.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
                ToastUtils.show(getString(R.string.s_exit_process));
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitApp() {
        // Ends the app by killing its own process.
        int pid = android.os.Process.myPid();
        if (pid != 0) {
            android.os.Process.killProcess(pid);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the user info screen shows the tabs and checks for
        // updates. Any other result leaves the container empty.
        if (requestCode == 109 && resultCode == RESULT_OK) {
            switchFragment();
            AppVersionManager.checkUpdate(this, 71, "16", "YOUR_APP_KEY",
                    "com.tx.yyyc.fileprovider", new UpdateCallback() {
                        @Override
                        public void onExit() {
                            exitApp();
                        }
                    });
        }
    }

    @Override
    public void onResult(String msg, String desc) {

    }

    @Override
    public void showRecordList(List<QiFuRecord> list) {
        // A single time is shared by all records, so they are all counted against the same moment.
        Calendar now = Calendar.getInstance();
        for (QiFuRecord record : list) {
            // Each record at 81 days or more raises its own notification with the god's name.
            if (record.getTotal_day(now) >= 81) {
                NotificationHelper.getInstance().showWishNotification(this, record.getGod_name());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter detach happens in the same teardown as the base class's view unbinding.
        presenter.detachView();
    }
}
