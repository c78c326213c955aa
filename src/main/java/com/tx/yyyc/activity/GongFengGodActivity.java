/*
 * Shows one page per worship record in a swipeable pager with a dot indicator. From this screen
 * the user can add a deity, share a snapshot of the current page, and place offerings on it.
 * Records come from QiFuPresenter2 through showRecords, which rebuilds the shared records list and
 * appends a trailing null entry; new records are inserted just before that entry, so index size-2
 * holds the newest real record. Offering results arrive in onActivityResult, change the visible
 * page's image views, and are written back onto the matching record by reflection and through the
 * presenter. EventBus registration runs from initData to onDestroy so deletions and share resets
 * can be handled.
 */
package com.tx.yyyc.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.FileUtils;
import com.dh.commonlibrary.utils.ToastUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.adapter.MyPagerAdapter;
import com.tx.yyyc.bean.DeleteQifuRecord;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.WxBean;
import com.tx.yyyc.helper.ResourceHelper;
import com.tx.yyyc.presenter.QiFuPresenter2;
import com.tx.yyyc.presenter.QiFuRecordContract;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 供奉页面
 */

public class GongFengGodActivity extends BaseShareActivity implements QiFuRecordContract.QiFuRecordView {

    @BindView(R.id.tv_gongfeng_god)
    TextView mTvGongfeng;
    @BindView(R.id.tv_gongfeng_mybless)
    TextView mTvMyBless;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.circlePageIndicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.layout_qifu_container)
    View mLayoutContainer;

    /**
     * Built once, on the first non-delete showRecords call; until then it is null and every
     * refresh step guarded by a null check is skipped.
     */
    private MyPagerAdapter pagerAdapter;
    /**
     * The pager adapter receives this same list instance, so edits here appear after
     * notifyDataSetChanged. After showRecords it ends with a null entry, and the real records sit
     * at indexes 0 to size-2.
     */
    private List<QiFuRecord> records = new ArrayList<>();
    private QiFuPresenter2 presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gong_feng_god;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter must exist before initView runs, because initView asks it to load records.
        presenter = new QiFuPresenter2();
        presenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        // false marks an initial load, so showRecords takes its first-time path, builds the
        // adapter and handles any god passed in the launching intent.
        presenter.loadQiFuRecords(false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A god extra in a new intent adds a record the same way the launch intent does in
        // showRecords.
        God god = (God) intent.getSerializableExtra("god");
        if (god != null) {
            QiFuRecord record = presenter.createRecord(god);
            if (record != null) {
                ToastUtils.showToast("请神成功");
                EventBus.getDefault().post(record);
                // Inserted at size-1 so the trailing null entry stays last; with two records plus
                // null (size 3), the new record goes to index 2.
                records.add(records.size() - 1, record);
            }
        }
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
            // Moves to the last real record; with only the null entry (size 1), it falls back to
            // page 0.
            viewPager.setCurrentItem(records.size() >= 2 ? records.size() - 2 : 0);
        }
    }

    @OnClick({R.id.tv_gongfeng_god, R.id.tv_gongfeng_mybless, R.id.iv_header_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_gongfeng_god:
                // Request code 101 is read back in onActivityResult, which takes the chosen god
                // from the result intent.
                startActivityForResult(new Intent(this, ShenMingListActivity.class), 101);
                break;
            case R.id.tv_gongfeng_mybless:
                startActivity(new Intent(this, MyBlessingActivity.class));
                break;
            case R.id.iv_header_right:
                // The snapshot comes from the page the adapter currently shows, and the drawing
                // cache is enabled only long enough to capture it.
                View view1 = pagerAdapter.getPrimaryItem();
                view1.setDrawingCacheEnabled(true);
                view1.buildDrawingCache();
                Bitmap bitmap = view1.getDrawingCache();
                // Copied before the drawing cache is disabled, because disabling it can release
                // the cached bitmap; the share helper gets this copy in memory and the saved file
                // as the image path.
                Bitmap pageSnapshot = Bitmap.createBitmap(bitmap);
                File file = FileUtils.saveBitmap(this, bitmap);
                view1.setDrawingCacheEnabled(false);
                // The share fields are inherited and are set again on every click before the
                // dialog opens.
                if (shareHelper != null) {
                    shareUrl = "http://www.baidu.com";
                    shareTitle = getString(R.string.app_name);
                    shareContent = getString(R.string.app_name_all);
                    shareImagePath = file.getAbsolutePath();
                    shareHelper.setShareContent(shareUrl, shareTitle,
                            shareContent, null, shareImagePath, pageSnapshot, getResources().
                                    getString(R.string.app_name), R.mipmap.ic_launcher, true);
                    shareHelper.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                God god = (God) data.getSerializableExtra("god");
                // A null result means a record for this god already exists, so the pager jumps to
                // that god's page instead of adding a second one.
                QiFuRecord record = presenter.createRecord(god);
                if (record == null) {
                    //本地有这个数据
                    for (int i = 0; i < records.size(); i++) {
                        if (god.getName().equals(records.get(i).getGod_name())) {
                            viewPager.setCurrentItem(i);
                            break;
                        }
                    }
                    return;
                }
                ToastUtils.showToast("请神成功");
                EventBus.getDefault().post(record);
                records.add(records.size() - 1, record);

                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataSetChanged();
                    // Selects the record just added, which sits at size-2, ahead of the trailing
                    // null entry.
                    viewPager.setCurrentItem(records.size() - 2);
                }
            }
        } else if (requestCode == 102 && resultCode == RESULT_OK) {
            //拜花
            MyPagerAdapter.BootPageHolder holder = null;
            // Each page root carries its BootPageHolder as its tag. When no page is current, null
            // views are passed and only the record data changes.
            View currentView = pagerAdapter.getPrimaryItem();
            if (currentView != null) {
                holder = (MyPagerAdapter.BootPageHolder) currentView.getTag();
            }
            // A flower result fills both flower image views with the same image.
            applyImageResult(data, "flower_image_name", holder == null ? null : holder.mIvFlower1
                    , holder == null ? null : holder.mIvFlower2);
        } else if (requestCode == 103 && resultCode == RESULT_OK) {
            //点烛
            MyPagerAdapter.BootPageHolder holder = null;
            View currentView = pagerAdapter.getPrimaryItem();
            if (currentView != null) {
                holder = (MyPagerAdapter.BootPageHolder) currentView.getTag();
            }
            // A candle result fills both candle image views with the same image.
            applyImageResult(data, "candle_image_name", holder == null ? null : holder.mIvLaZhu1
                    , holder == null ? null : holder.mIvLaZhu2);
        } else if (requestCode == 104 && resultCode == RESULT_OK) {
            //圣水
            MyPagerAdapter.BootPageHolder holder = null;
            View currentView = pagerAdapter.getPrimaryItem();
            if (currentView != null) {
                holder = (MyPagerAdapter.BootPageHolder) currentView.getTag();
            }
            // This result and the two below it have a single target view, so the second view
            // argument is null.
            applyImageResult(data, "cup_image_name", holder == null ? null : holder.mIvShengshui, null);
        } else if (requestCode == 105 && resultCode == RESULT_OK) {
            //供品
            MyPagerAdapter.BootPageHolder holder = null;
            View currentView = pagerAdapter.getPrimaryItem();
            if (currentView != null) {
                holder = (MyPagerAdapter.BootPageHolder) currentView.getTag();
            }
            applyImageResult(data, "fruit_image_name", holder == null ? null : holder.mIvGongpin, null);
        } else if (requestCode == 110 && resultCode == RESULT_OK) {
            //上香
            MyPagerAdapter.BootPageHolder holder = null;
            View currentView = pagerAdapter.getPrimaryItem();
            if (currentView != null) {
                holder = (MyPagerAdapter.BootPageHolder) currentView.getTag();
            }
            applyImageResult(data, "xiangtan_image_name", holder == null ? null : holder.mIvXiangTan, null);
        }
    }

    /**
     * The god name in the intent selects the record. The image name is shown in up to two views,
     * copied onto that record's field named by paramKey, and then persisted through the presenter.
     */
    private void applyImageResult(Intent data, String paramKey, ImageView view1, ImageView view2) {
        if (data == null) {
            return;
        }
        String image_name = data.getStringExtra("image_name");
        String god_name = data.getStringExtra("god_name");
        // ResourceHelper turns the image name into a drawable resource id, and both views get that
        // same id.
        int imageId = ResourceHelper.getImageResId(this, image_name);
        if (view1 != null) {
            view1.setImageResource(imageId);
        }
        if (view2 != null) {
            view2.setImageResource(imageId);
        }
        for (QiFuRecord record : records) {
            if (!god_name.equals(record.getGod_name())) {
                continue;
            }
            Class clazz = record.getClass();
            // Accessor names come from paramKey with its first letter capitalised: for
            // "flower_image_name" this gives getFlower_image_name and setFlower_image_name, so
            // QiFuRecord must declare methods with exactly those names.
            String methodSuffix = paramKey.substring(0, 1).toUpperCase() + paramKey.substring(1);
            String setMethodName = "set" + methodSuffix;
            String getMethodName = "get" + methodSuffix;
            boolean alreadyActive = false;
            //原来已有值时不再弹提示
            try {
                Method getMethod = clazz.getDeclaredMethod(getMethodName);
                String param = (String) getMethod.invoke(record);
                // A non-empty previous value means this offering was already placed, and that
                // suppresses the success toast below.
                if (!TextUtils.isEmpty(param)) {
                    alreadyActive = true;
                }
                Method setMethod = clazz.getDeclaredMethod(setMethodName, String.class);
                setMethod.invoke(record, image_name);
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            // The toast appears only for a first placement on a record whose isTodayQF is true.
            if (!alreadyActive && record.isTodayQF()) {
                ToastUtils.showToast("祈福成功");
            }
            break;
        }
        // Runs whether or not a matching record was found in the list, keyed by god name rather
        // than by list position.
        presenter.updateRecord(god_name, paramKey, image_name);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attach and register calls in initData.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResult(String msg, String desc) {
    }

    @Override
    public void showRecords(List<QiFuRecord> records, boolean isDelete) {
        // Set when the launch intent carries a god, so a newly built pager opens on the newest
        // record instead of page 0.
        boolean isAutoPray = false;
        this.records.clear();
        this.records.addAll(records);
        // The null entry is appended on every call, and later insertions go in front of it.
        this.records.add(null);
        // A true value comes from the reload in deleteQifuRecord: the existing adapter is
        // refreshed and the launch intent is not read again.
        if (isDelete) {
            //删除了Record
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(this.records.size() >= 2 ? this.records.size() - 2 : 0);
            }
        } else {
            //第一次初始化
            God god = (God) getIntent().getSerializableExtra("god");
            if (god != null) {
                QiFuRecord record = presenter.createRecord(god);
                if (record != null) {
                    ToastUtils.showToast("请神成功");
                    EventBus.getDefault().post(record);
                    this.records.add(this.records.size() - 1, record);
                }
                isAutoPray = true;
            }
            if (pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
                viewPager.setCurrentItem(this.records.size() >= 2 ? this.records.size() - 2 : 0);
            } else {
                // The adapter keeps this list instance, so later edits to records reach it through
                // notifyDataSetChanged.
                pagerAdapter = new MyPagerAdapter(this, this.records, mLayoutContainer);
                viewPager.setAdapter(pagerAdapter);
                mIndicator.setViewPager(viewPager);
                if (isAutoPray) {
                    // Three records plus null gives size 4, so page 2, the newest record, is
                    // selected.
                    viewPager.setCurrentItem(this.records.size() - 2);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteQifuRecord(DeleteQifuRecord record) {
        // Finds the deleted god's page index so the adapter drops that cached view before the
        // reload rebuilds the pages.
        for (int i = 0; i < records.size(); i++) {
            QiFuRecord tempRecord = records.get(i);
            if (record.getGodName().equals(tempRecord.getGod_name())) {
                if (pagerAdapter != null) {
                    pagerAdapter.removeCachedView(i);
                }
                break;
            }
        }
        // Reloads with isDelete set, which refreshes the pager through showRecords and selects the
        // last real record.
        presenter.loadQiFuRecords(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearShareInfo(WxBean wxBean) {
        // A WxBean event clears whatever share content the helper currently holds.
        if (shareHelper != null) {
            shareHelper.reset();
        }
    }

}
