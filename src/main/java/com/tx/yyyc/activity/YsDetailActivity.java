/*
 * Shows a user's fortune detail screen: the saved birth date, gender, nickname and avatar fill a
 * header, and a ViewPager under a tab strip shows a fortune page per period. initData builds the
 * tab entities, attaches an ApiPresenter to this activity and formats the birth date and its
 * stem-branch form. initView fills the header, makes the tabs and pager follow each other, then
 * requests the zodiac fortune and a data block. Results arrive through the XingZuoView callbacks,
 * which store them in ysData and csItems and push them into the page currentTab points at.
 * onDestroy undoes the presenter and EventBus registrations made in initData.
 */
package com.tx.yyyc.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dh.commonlibrary.utils.FragmentUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.LoadingUtils;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.dh.commonlibrary.utils.ViewUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.TabEntity;
import com.tx.yyyc.bean.WxBean;
import com.tx.yyyc.bean.XingZuoYsData;
import com.tx.yyyc.fragment.BaseFragment;
import com.tx.yyyc.fragment.TodayFragment;
import com.tx.yyyc.fragment.WeekYsFragment;
import com.tx.yyyc.helper.GanZhiUtil;
import com.tx.yyyc.presenter.ApiPresenter;
import com.tx.yyyc.presenter.XingZuoContract;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class YsDetailActivity extends BaseShareActivity implements XingZuoContract.XingZuoView {

    private String birthdayText;
    private String jinianText;
    private String avatarUrl;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_jinian)
    TextView tvJinian;
    @BindView(R.id.iv_ys_detail_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tabLayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.viewPager_ys)
    ViewPager mViewPager;
    @BindView(R.id.view_line)
    View mViewLine;

    /**
     * Kept after the first load so that refreshFragment can add the same items to pages selected
     * later; null until onCsItemsLoaded runs.
     */
    private List<BaseCSItem> csItems;

    private String[] tabTitles = null;

    private ApiPresenter ysRequester = null;
    /**
     * Index of the selected page, updated in onPageSelected; refreshFragment and onCsItemsLoaded
     * use it to find which fragment to fill.
     */
    private int currentTab = 0;

    private ArrayList<com.flyco.tablayout.listener.CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Null until onXingZuoLoaded runs; onPageSelected refreshes only once it is set.
     */
    private XingZuoYsData ysData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ys_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // One TabEntity per title, in array order, so tab index i matches pager position i,
        // because the pager count also comes from tabTitles.
        tabTitles = getResources().getStringArray(R.array.ys_tab);
        for (String title : tabTitles) {
            tabEntities.add(new TabEntity(title, 0, 0));
        }

        // The presenter gets this activity as its view here, before initView issues any request.
        ysRequester = new ApiPresenter();
        ysRequester.attachView(this);

        int year = PreferenceUtils.getInstance().getInt("year");
        int month = PreferenceUtils.getInstance().getInt("month");
        int day = PreferenceUtils.getInstance().getInt("day");
        int hour = PreferenceUtils.getInstance().getInt("hour");
        // Example: year 1990, month 5, day 3, hour 14 gives 1990年5月3日14时. Keys never saved come
        // back as whatever PreferenceUtils.getInt returns by default.
        birthdayText = String.format("%1$d年%2$d月%3$d日%4$d时", year, month, day, hour);
        avatarUrl = PreferenceUtils.getInstance().getString("avatar");
        // Index 1 of getYearGanZhi is used as the year stem-branch text, and the month/day array
        // gives month at 0 and day at 1.
        String yearGanZhi = GanZhiUtil.getYearGanZhi(year, month, day)[1];
        String[] monthDay = GanZhiUtil.getMonthDayGanZhi(year, month, day);
        String timeGanZhi = GanZhiUtil.getHourGanZhi(hour);
        jinianText = String.format("%1$s年%2$s%3$s%4$s时", yearGanZhi, monthDay[0], monthDay[1], timeGanZhi);
        // Registration for the WxBean events handled by clearShareInfo.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        tvBirthday.setText(birthdayText);
        tvJinian.setText(jinianText);

        String nickname = PreferenceUtils.getInstance().getString("nickname");
        int gender = PreferenceUtils.getInstance().getInt("gender");
        // Without a nickname, the divider and name view are hidden. Otherwise the name is cut to
        // its first 8 characters, so a 10-character name shows only its first 8. In both branches,
        // gender 1 picks the first label and any other value picks the second.
        if (TextUtils.isEmpty(nickname)) {
            ViewUtils.hide(mViewLine, tvNickname);
            if (gender == 1) {
                tvGender.setText("美女");
            } else {
                tvGender.setText("帅哥");
            }
        } else {
            ViewUtils.show(mViewLine, tvNickname);
            if (nickname.length() > 8) {
                nickname = nickname.substring(0, 8);
            }
            tvNickname.setText(nickname);
            if (gender == 1) {
                tvGender.setText("美女");
            } else {
                tvGender.setText("帅哥");
            }
        }

        // A saved avatar URL is loaded into mIvAvatar. With none saved, getInt("gender", 0) picks
        // the bundled image, so an unsaved gender falls back to the male default.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageUtils.load(YsDetailActivity.this, avatarUrl, mIvAvatar);
        } else {
            if (PreferenceUtils.getInstance().getInt("gender", 0) == 1) {
                mIvAvatar.setImageResource(R.mipmap.icon_default_avatar_female);
            } else {
                mIvAvatar.setImageResource(R.mipmap.icon_default_avatar_male);
            }
        }


        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(tabPagerAdapter);
        // Keeps up to 4 pages on each side of the current one, so pages are not torn down when
        // switching among the four positions getItem builds.
        mViewPager.setOffscreenPageLimit(4);
        mTabLayout.setTabData(tabEntities);


        // Tab clicks move the pager, and onPageSelected moves the tab strip back, which keeps the
        // two in step whichever one the user touches.
        mTabLayout.setOnTabSelectListener(new com.flyco.tablayout.listener.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mTabLayout.setCurrentTab(position);
                currentTab = position;
                // Before the first fortune arrives there is nothing to show, so the newly selected
                // page waits for onXingZuoLoaded.
                if (ysData != null) {
                    refreshFragment();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The loading indicator shown here is dismissed by onXingZuoLoaded or onXingZuoFailure.
        // The zodiac comes from the saved month and day, is mapped to its key and lower-cased
        // before the request.
        LoadingUtils.show(this);
        String xingZuo = GanZhiUtil.getXingZuo(PreferenceUtils.getInstance().getInt("month"), PreferenceUtils.getInstance().getInt("day"));
        xingZuo = GanZhiUtil.getXingZuoKey(xingZuo).toLowerCase();
        ysRequester.fetchXingZuoYunshi(xingZuo);
        ysRequester.fetchDataBlock("66", "3");
    }

    @Override
    public void onCsItemsLoaded(List<BaseCSItem> items) {
        // Sorts the received list in place by ascending id, using the difference of ids; for
        // example, ids 5 and 2 give 3, so id 2 goes first. Only the page shown now gets the items
        // at once; other pages get them from csItems when refreshFragment runs with them selected.
        Collections.sort(items, new Comparator<BaseCSItem>() {
            @Override
            public int compare(BaseCSItem o1, BaseCSItem o2) {
                return compareById(o1, o2);
            }

            public int compareById(BaseCSItem lhs, BaseCSItem rhs) {
                return lhs.getId() - rhs.getId();
            }
        });
        csItems = items;
        Fragment currentFragment = FragmentUtils.findPagerFragment(getSupportFragmentManager(), R.id.viewPager_ys, currentTab);
        if (currentFragment instanceof TodayFragment) {
            TodayFragment todayFragment = (TodayFragment) currentFragment;
            todayFragment.addIconItems(items);
        } else if (currentFragment instanceof WeekYsFragment) {
            WeekYsFragment weekYsFragment = (WeekYsFragment) currentFragment;
            weekYsFragment.addIconItems(items);
        }
    }

    @Override
    public void onXingZuoError(int code, String msg) {

    }

    @Override
    public void onXingZuoLoaded(XingZuoYsData ysData) {
        LoadingUtils.dismiss();
        this.ysData = ysData;
        refreshFragment();
    }

    /**
     * Chooses what to show from currentTab. A TodayFragment shows today at tab 0 and tomorrow at
     * tab 1, and a WeekYsFragment shows the week at tab 2 and the month at tab 3. If the found
     * fragment is neither type, including null, nothing happens. Stored csItems are added again so
     * a newly selected page also gets them.
     */
    private void refreshFragment() {
        Fragment currentFragment = FragmentUtils.findPagerFragment(getSupportFragmentManager(), R.id.viewPager_ys, currentTab);
        if (currentFragment instanceof TodayFragment) {
            TodayFragment todayFragment = (TodayFragment) currentFragment;
            if (currentTab == 0) {
                todayFragment.showTodayScores(ysData.getToday());

            } else if (currentTab == 1) {
                todayFragment.showYsScores(ysData.getTomorrow());
            }
            if (csItems != null) {
                todayFragment.addIconItems(csItems);
            }
        } else if (currentFragment instanceof WeekYsFragment) {
            WeekYsFragment weekYsFragment = (WeekYsFragment) currentFragment;
            if (currentTab == 2) {
                weekYsFragment.showWeekScores(ysData.getWeek());

            } else if (currentTab == 3) {
                weekYsFragment.showMonthScores(ysData.getMonth());
            }
            if (csItems != null) {
                weekYsFragment.addIconItems(csItems);
            }
        }
    }

    /**
     * Only closes the loading indicator; ysData stays null, so page changes keep skipping
     * refreshFragment.
     */
    @Override
    public void onXingZuoFailure(int code, String msg) {
        LoadingUtils.dismiss();

    }

    @Override
    public void onResult(String msg, String desc) {

    }

    class TabPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0 and 1 each get a new TodayFragment, and positions 2 and 3 each get a new
            // WeekYsFragment. The position is passed in the fragment's arguments under the key
            // "position".
            BaseFragment fragment = null;
            if (position == 0 || position == 1) {
                fragment = new TodayFragment();
            } else if (position == 2 || position == 3) {
                fragment = new WeekYsFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;

        }

        @Override
        public int getCount() {
            // The page count follows the length of the ys_tab array, the same source as the tab
            // entities.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside the array; for positions below getCount it equals
            // the position itself, for example 2 % 4 = 2.
            return tabTitles[position % tabTitles.length];
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the presenter attached in initData and removes the EventBus registration made
        // there.
        super.onDestroy();
        ysRequester.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted WxBean, and clears the inherited shareHelper when
     * one exists.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void clearShareInfo(WxBean wxBean) {
        if (shareHelper != null) {
            shareHelper.clear();
        }
    }

}
