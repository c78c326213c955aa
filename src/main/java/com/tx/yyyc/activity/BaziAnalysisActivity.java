/*
 * Shows a fortune analysis screen for the birth time and name stored in preferences. initData
 * reads the stored date and time into a Calendar and builds two header strings, one from plain
 * numbers and one from GanZhiUtil results. initView fills the header and name area, then starts
 * three loads on a BaziPresenter2 that has this activity attached as its view. The Views.BaziView
 * callbacks then fill the page: they append score rows, show up to six feature lines and add a row
 * of clickable image tiles. The presenter is detached in onDestroy.
 */
package com.tx.yyyc.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.dh.commonlibrary.utils.TextSpanUtils;
import com.dh.commonlibrary.utils.ViewUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.BaziInfoBean;
import com.tx.yyyc.helper.GanZhiUtil;
import com.tx.yyyc.helper.WebJumper;
import com.tx.yyyc.presenter.BaziPresenter2;
import com.tx.yyyc.presenter.Views;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 八字命运分析
 */

public class BaziAnalysisActivity extends BaseShareActivity implements Views.BaziView {

    /**
     * Receives one inflated row per BaziInfoBean in showBaziInfo; rows are only ever added here,
     * never removed.
     */
    @BindView(R.id.layout_bazifenxi_container)
    LinearLayout mLayoutContainer;

    /**
     * Holds the image tiles added by showCsItems, each 80dp tall with a 5dp gap before every tile
     * but the first.
     */
    @BindView(R.id.layout_bazifenxi_ad_container)
    LinearLayout mLayoutAdContainer;

    /**
     * mTvFeature1 to mTvFeature6 show the analysis lines in order; showAnalysis sets their
     * visibility from the array length.
     */
    @BindView(R.id.tv_bazi_feature1)
    TextView mTvFeature1;

    @BindView(R.id.tv_bazi_feature2)
    TextView mTvFeature2;

    @BindView(R.id.tv_bazi_feature3)
    TextView mTvFeature3;

    @BindView(R.id.tv_bazi_feature4)
    TextView mTvFeature4;

    @BindView(R.id.tv_bazi_feature5)
    TextView mTvFeature5;

    @BindView(R.id.tv_bazi_feature6)
    TextView mTvFeature6;

    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;

    @BindView(R.id.tv_gender)
    TextView mTvGender;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    /**
     * Shows jinianText, which initData builds from the GanZhiUtil results.
     */
    @BindView(R.id.tv_jinian)
    TextView mTvJinian;

    /**
     * Divider that is hidden together with mTvGender when no nickname is stored.
     */
    @BindView(R.id.view_line)
    View mViewLine;

    /**
     * Birth date and time read from preferences in initData and passed to two presenter loads in
     * initView.
     */
    private Calendar birthCalendar;
    private BaziPresenter2 presenter;
    /**
     * Both header strings are computed once in initData and only displayed in initView.
     */
    private String birthdayText;
    private String jinianText;

    private List<BaziInfoBean> baziInfoList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_bazi_analysis;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        presenter = new BaziPresenter2();
        presenter.attachView(this);

        // The five values come from the keys year, month, day, hour and minute, and month is
        // stored 1-based.
        int year = PreferenceUtils.getInstance().getInt("year");
        int month = PreferenceUtils.getInstance().getInt("month");
        int day = PreferenceUtils.getInstance().getInt("day");
        int hour = PreferenceUtils.getInstance().getInt("hour");
        int minute = PreferenceUtils.getInstance().getInt("minute");
        // Only the five stored fields are set, so seconds and milliseconds keep the values
        // getInstance returned.
        birthCalendar = Calendar.getInstance();
        birthCalendar.set(Calendar.YEAR, year);
        // Calendar months are 0-based, so a stored month of 3 becomes Calendar.MONTH 2, which is
        // March.
        birthCalendar.set(Calendar.MONTH, month - 1);
        birthCalendar.set(Calendar.DAY_OF_MONTH, day);
        birthCalendar.set(Calendar.HOUR_OF_DAY, hour);
        birthCalendar.set(Calendar.MINUTE, minute);

        // Minute is left out: year 1990, month 3, day 5 and hour 14 give 1990年3月5日14时.
        birthdayText = String.format("%1$d年%2$d月%3$d日%4$d时", year, month, day, hour);
        // Only element 1 of the year result is used, while both elements of the month/day result
        // fill the middle of jinianText.
        String ganZhiYear = GanZhiUtil.getYearGanZhi(year, month, day)[1];
        String[] jinian = GanZhiUtil.getMonthDayGanZhi(year, month, day);
        String ganZhiShi = GanZhiUtil.getHourGanZhi(hour);
        // Joined as the year part plus 年, then the two month/day parts, then the hour part plus 时.
        jinianText = String.format("%1$s年%2$s%3$s%4$s时", ganZhiYear, jinian[0], jinian[1], ganZhiShi);
    }

    @Override
    public void initView() {
        mTvBirthday.setText(birthdayText);
        mTvJinian.setText(jinianText);


        // Gender 1 selects 美女 and any other value selects 帅哥, in both branches below.
        String nickname = PreferenceUtils.getInstance().getString("nickname");
        int gender = PreferenceUtils.getInstance().getInt("gender");

        // Without a nickname, the gender word takes the nickname slot and the separate gender view
        // and divider are hidden.
        if (TextUtils.isEmpty(nickname)) {
            ViewUtils.hide(mViewLine, mTvGender);
            if (gender == 1) {
                mTvNickname.setText("美女");
            } else {
                mTvNickname.setText("帅哥");
            }
        } else {
            ViewUtils.show(mViewLine, mTvGender);
            // Names longer than eight characters are cut, so a ten-character name shows only its
            // first eight.
            if (nickname.length() > 8)
                nickname = nickname.substring(0, 8);
            mTvNickname.setText(nickname);
            if (gender == 1) {
                mTvGender.setText("美女");
            } else {
                mTvGender.setText("帅哥");
            }
        }

        // mTvTitle and mLayoutHeader are inherited header views; this class's binding does not set
        // them.
        mTvTitle.setText("八字命运分析");
        mLayoutHeader.setBackgroundResource(R.mipmap.icon_titlebar_bg);

        // Loads start only after all header views are filled, and both birth-time loads get the
        // same Calendar object.
        presenter.loadBazi(birthCalendar);
        presenter.loadZongyun(birthCalendar);
        presenter.loadDataList("66", "3");
    }

    /**
     * Ignored by this screen; nothing is shown for it.
     */
    @Override
    public void onResult(String info, String infoDesc) {

    }

    /**
     * Errors are dropped, and the views keep whatever they showed before.
     */
    @Override
    public void showError(int errorId, String description) {

    }

    @Override
    public void showBaziInfo(List<BaziInfoBean> baziInfoList) {
        for (int i = 0; i < baziInfoList.size(); i++) {
            BaziInfoBean infoBean = baziInfoList.get(i);
            // Inflating without a parent drops the row root's layout_ attributes, and addView then
            // gives the row the container's default params.
            View view = getLayoutInflater().inflate(R.layout.layout_xiantianzongyun, null);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvScore = view.findViewById(R.id.tv_score);
            TextView tvComment = view.findViewById(R.id.tv_comment);
            TextView tvExplain = view.findViewById(R.id.tv_explain);
            View layout = view.findViewById(R.id.layout);

            tvTitle.setText(infoBean.getTitle());
            // The explanation gets a fixed two-character prefix before it is handed to TextSpanUtils.
            tvExplain.setText(TextSpanUtils.makeSpan("\u7f29\u8fdb" + infoBean.getExplain(), 0, 0, 2));
            // The first bean shows only its title and explanation. Later beans also show the score
            // block: a title T with score 85 reads T：85分.
            if (i == 0) {
                ViewUtils.hide(layout);
            } else {
                ViewUtils.show(layout);
                tvScore.setText(String.format("%1$s：%2$d分", infoBean.getTitle(), infoBean.getScore()));
                tvComment.setText(infoBean.getComment());
            }
            mLayoutContainer.addView(view);
        }
    }

    @Override
    public void showAnalysis(String[] stringList) {
        // A null array leaves the visibility and text from any earlier call untouched.
        if (stringList != null) {
            if (stringList.length >= 6) {
                ViewUtils.show(mTvFeature1, mTvFeature2, mTvFeature3, mTvFeature4, mTvFeature5, mTvFeature6);
                mTvFeature1.setText(stringList[0]);
                mTvFeature2.setText(stringList[1]);
                mTvFeature3.setText(stringList[2]);
                mTvFeature4.setText(stringList[3]);
                mTvFeature5.setText(stringList[4]);
                mTvFeature6.setText(stringList[5]);
            } else if (stringList.length >= 5) {
                ViewUtils.show(mTvFeature1, mTvFeature2, mTvFeature3, mTvFeature4, mTvFeature5);
                ViewUtils.hide(mTvFeature6);
                mTvFeature1.setText(stringList[0]);
                mTvFeature2.setText(stringList[1]);
                mTvFeature3.setText(stringList[2]);
                mTvFeature4.setText(stringList[3]);
                mTvFeature5.setText(stringList[4]);
            } else if (stringList.length >= 4) {
                ViewUtils.show(mTvFeature1, mTvFeature2, mTvFeature3, mTvFeature4);
                ViewUtils.hide(mTvFeature5, mTvFeature6);
                mTvFeature1.setText(stringList[0]);
                mTvFeature2.setText(stringList[1]);
                mTvFeature3.setText(stringList[2]);
                mTvFeature4.setText(stringList[3]);
            } else if (stringList.length >= 3) {
                ViewUtils.show(mTvFeature1, mTvFeature2, mTvFeature3);
                ViewUtils.hide(mTvFeature4, mTvFeature5, mTvFeature6);
                mTvFeature1.setText(stringList[0]);
                mTvFeature2.setText(stringList[1]);
                mTvFeature3.setText(stringList[2]);
            } else if (stringList.length >= 2) {
                ViewUtils.show(mTvFeature1, mTvFeature2);
                ViewUtils.hide(mTvFeature3, mTvFeature4, mTvFeature5, mTvFeature6);
                mTvFeature1.setText(stringList[0]);
                mTvFeature2.setText(stringList[1]);
            } else if (stringList.length >= 1) {
                ViewUtils.show(mTvFeature1);
                ViewUtils.hide(mTvFeature2, mTvFeature3, mTvFeature4, mTvFeature5, mTvFeature6);
                mTvFeature1.setText(stringList[0]);
            } else if (stringList.length >= 0) {
                ViewUtils.hide(mTvFeature1, mTvFeature2, mTvFeature3, mTvFeature4, mTvFeature5, mTvFeature6);
            }
        }
    }

    @Override
    public void showCsItems(List<BaseCSItem> baseCSItemList) {
        for (int i = 0; i < baseCSItemList.size(); i++) {
            final BaseCSItem item = baseCSItemList.get(i);

            ImageView imageView = new ImageView(this);
            // Full width, 80dp tall, weight 1; the pixel height depends on screen density through
            // dp2px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(80.0F),
                    1);
            // Only tiles after the first get a 5dp left margin, so the gaps sit between tiles and
            // not before the first.
            if (i != 0) {
                layoutParams.setMargins(DensityUtils.dp2px(5.0F), 0, 0, 0);
            }
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageUtils.loadImage(this, item.getImage(), imageView);
            // The item is stored on the view, and the click handler reads it back from the clicked
            // view.
            imageView.setTag(R.id.itemView_tag, item);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BaseCSItem item = (BaseCSItem) view.getTag(R.id.itemView_tag);
                    // Opens the item's url with its image and title; the flag true and the label
                    // 八字分析 are passed as given.
                    WebJumper.openWebDetailed(
                            BaziAnalysisActivity.this,
                            item.getUrl(),
                            item.getImage(),
                            item.getTitle(),
                            true,
                            "八字分析");
                }
            });
            mLayoutAdContainer.addView(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
