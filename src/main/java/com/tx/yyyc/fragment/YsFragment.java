/*
 * Shows the user's fortune list. The birth date and time are read from preferences into a
 * Calendar, and a BaziPresenter is asked for date analysis, constellation fortune, data blocks and
 * the prayer record; each result comes back through a QiFuView callback and is handed to a
 * YsAdapter. As the adapter's Toggle listener, the fragment opens camera, picker, crop and profile
 * screens and handles their results in onActivityResult by request code. initData must run before
 * initView, because initView uses the presenter and the calendar; the presenter is detached in
 * onDestroy.
 */
package com.tx.yyyc.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.LoadingUtils;
import com.dh.commonlibrary.utils.LogUtils;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.activity.CameraActivity;
import com.tx.yyyc.activity.ImageCropActivity;
import com.tx.yyyc.activity.TakePictureActivity;
import com.tx.yyyc.activity.UserInfoModifyActivity;
import com.tx.yyyc.adapter.YsAdapter;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.bean.ImageItem;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.XingZuoYsData;
import com.tx.yyyc.callback.Toggle;
import com.tx.yyyc.presenter.BaziPresenter;
import com.tx.yyyc.presenter.QiFuContract;
import com.tx.yyyc.dialog.ChoosePicDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YsFragment extends BaseFragment implements Toggle,QiFuContract.QiFuView {

    @BindView(R.id.listView_ys)
    ListView mLv;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created in initView, so it is null before then; this is why onActivityResult checks it.
     */
    private YsAdapter adapter;
    /**
     * The same instance is mutated in place after a profile edit, so the presenter always receives
     * this one object.
     */
    private Calendar calendar;
    /**
     * Reused across loads: cleared and refilled on every onCsLoaded rather than replaced.
     */
    private List<BaseCSItem> csItems = new ArrayList<>();

    private BaziPresenter presenter;
    /**
     * Used only to delay adapter updates by 500 ms in onColorsLoaded and onQiFuLoaded.
     */
    private Handler handler = new Handler();

    /**
     * The last decoded crop result; the previous one is recycled before a new decode replaces it.
     */
    private Bitmap avatarBitmap;
    /**
     * Holds the picked or captured image path first, then is overwritten with the saved avatar
     * path.
     */
    private String imagePath = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new BaziPresenter();
        presenter.attachView(this);
        int year = PreferenceUtils.getInstance().getInt("year");
        int month = PreferenceUtils.getInstance().getInt("month");
        int day = PreferenceUtils.getInstance().getInt("day");
        int hour = PreferenceUtils.getInstance().getInt("hour");
        int minute = PreferenceUtils.getInstance().getInt("minute");
        calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR,year);
        // The month is stored 1-based while Calendar months are 0-based; a stored 3 becomes
        // Calendar.MONTH 2.
        calendar.set(Calendar.MONTH,month - 1);
        calendar.set(Calendar.DAY_OF_MONTH,day);
        calendar.set(Calendar.HOUR_OF_DAY,hour);
        // Only these five fields are set, so seconds and milliseconds keep the values from the
        // moment getInstance ran.
        calendar.set(Calendar.MINUTE,minute);
    }

    @Override
    public void initView(View view) {
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary);
        // A pull-to-refresh reloads the record, the fortune and the blocks, but does not call
        // analyzeDate again.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //记录
                presenter.loadQiFuRecord();
                //星座运势
                presenter.loadXingZuoYunShi(calendar);
                //惜缘、桃花
                presenter.loadDataBlocks("63,72", "1,3");
            }
        });
        // The loading dialog stays up until onCsLoaded or onQiFuFailure dismisses it.
        LoadingUtils.show(mContext);
        View footView = new View(mContext);
        // The footer has zero height, so it takes no visible space in the list.
        footView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,0));
        mLv.addFooterView(footView);
        adapter = new YsAdapter(mContext,mLv);
        adapter.setListener(this);
        mLv.setAdapter(adapter);
        // The first load does not request the prayer record; onResume does that.
        presenter.analyzeDate(calendar);
        presenter.loadXingZuoYunShi(calendar);
        // These are the same two strings that onRefresh passes.
        presenter.loadDataBlocks("63,72", "1,3");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ys;
    }

    @Override
    public void onColorsLoaded(final String xiYongShen, final String[] tags) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 500 ms delay means the tags array reaches the adapter half a second after
                // the callback.
                adapter.updateUserInfo(xiYongShen,tags);
            }
        },500L);
    }

    @Override
    public void onYunshiLoaded(XingZuoYsData result) {
        adapter.setConstellationData(result);
    }

    @Override
    public void onQiFuError(int code, String msg) {

    }

    @Override
    public void onCsLoaded(CSData result) {
        // Ends both the refresh spinner and, at the end, the loading dialog.
        mSwipeRefreshLayout.setRefreshing(false);
        csItems.clear();
        for (CSData.DataBean dataBean : result.getData()) {
            // The detail lists of all beans are flattened in order; beans with 2 and 3 details
            // give 5 items.
            csItems.addAll(dataBean.getDetail());
        }
        adapter.setItems(csItems);
        adapter.notifyDataSetChanged();
        LoadingUtils.dismiss();
    }

    @Override
    public void onQiFuFailure(int code, String msg) {
        // A failure also clears both indicators, so neither stays visible; onQiFuError does
        // nothing.
        mSwipeRefreshLayout.setRefreshing(false);
        LoadingUtils.dismiss();
    }

    @Override
    public void onQiFuLoaded(final QiFuRecord record) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setQiFuRecord(record);
            }
        },500L);
    }

    @Override
    public void onResult(String key, String content) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The record is reloaded on every resume; onHiddenChanged covers show and hide, which do
        // not trigger a resume.
        presenter.loadQiFuRecord();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.loadQiFuRecord();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onAvatarClick() {
        final ChoosePicDialog dialog = new ChoosePicDialog(mContext);
        dialog.setOnCameraClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, CameraActivity.class);
                // Request code 21 marks a camera result in onActivityResult.
                startActivityForResult(intent,21);
            }
        });
        dialog.setOnPhotoClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(mContext, TakePictureActivity.class);
                intent.putExtra("count", 0);
                intent.putExtra("from",1);
                // Request code 108 marks a picker result; count 0 and from 1 are passed to the
                // picker as they are.
                startActivityForResult(intent,108);
            }
        });
        dialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onUserInfoClick() {
        Intent intent = new Intent(mContext, UserInfoModifyActivity.class);
        // Request code 111 marks a return from the profile screen.
        startActivityForResult(intent,111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a profile edit the birth fields are read again, and analysis and fortune are
        // reloaded; the data blocks are not.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            int year = PreferenceUtils.getInstance().getInt("year");
            int month = PreferenceUtils.getInstance().getInt("month");
            int day = PreferenceUtils.getInstance().getInt("day");
            int hour = PreferenceUtils.getInstance().getInt("hour");
            int minute = PreferenceUtils.getInstance().getInt("minute");
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,month - 1);
            calendar.set(Calendar.DAY_OF_MONTH,day);
            calendar.set(Calendar.HOUR_OF_DAY,hour);
            calendar.set(Calendar.MINUTE,minute);
            presenter.analyzeDate(calendar);
            presenter.loadXingZuoYunShi(calendar);
            //修改头像操作
            String avatarPath = PreferenceUtils.getInstance().getString("avatar");
            // The avatar is applied only when a non-empty path is stored and the adapter exists.
            if (!TextUtils.isEmpty(avatarPath) && adapter != null) {
                adapter.setAvatar(avatarPath);
            }
        }
        else if (requestCode == 108 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ImageItem item = (ImageItem)data.getSerializableExtra("imageItem");
                imagePath = item.imagePath;
                // Both the picker and camera branches only set imagePath and then start cropping;
                // the avatar changes only when the crop result returns.
                cropImage();
            }
        }
        else if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            imagePath = data.getStringExtra("IMG_PATH");
            cropImage();
        }
        else if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            String outputPath = data.getStringExtra("outputPath");
            // The old bitmap is recycled first, so two decoded avatars are never held at once.
            if (avatarBitmap != null && !avatarBitmap.isRecycled()) {
                avatarBitmap.recycle();
                avatarBitmap = null;
            }
            avatarBitmap = BitmapFactory.decodeFile(outputPath);
            if (avatarBitmap != null) {
                // The path returned by saveAvatar replaces imagePath; that path is stored under
                // "avatar" and posted on EventBus.
                imagePath = ImageUtils.saveAvatar(mContext, imagePath, avatarBitmap); //缓存文件
                LogUtils.logInfo("dh","fromCameraPath:" + imagePath);
                PreferenceUtils.getInstance().putString("avatar",imagePath);
                ImageItem item = new ImageItem();
                item.imagePath = imagePath;
                // Other EventBus subscribers to ImageItem receive the new avatar path.
                EventBus.getDefault().post(item);
                if (adapter != null) {
                    adapter.setAvatar(imagePath);
                }
            }
        }
    }

    private void cropImage() {
        // Starts cropping with this fragment and the current imagePath; the result arrives here as
        // request 69 with an outputPath extra.
        ImageCropActivity.start(this,imagePath);
    }
}
