/*
 * Shows one day's horoscope: score texts and bars, a detail text, three lucky-item rows and an
 * optional row of tappable images. The position argument picks the day, and initView asks
 * LuckPresenter for that day's fortune. Results arrive two ways: through the
 * TwoStringCallback.Listener methods, and through public methods that take a score bean or an icon
 * list. The presenter is attached in initData and detached in onDestroy.
 */
package com.tx.yyyc.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.XingZuoYsData;
import com.tx.yyyc.helper.WebJumper;
import com.tx.yyyc.presenter.LuckPresenter;
import com.tx.yyyc.presenter.TwoStringCallback;

import java.util.Calendar;
import java.util.List;

public class TodayFragment extends BaseFragment implements TwoStringCallback.Listener {
    @BindView(R.id.progressbar_caiyun)
    ProgressBar mBarCaiyun;
    @BindView(R.id.progressbar_love)
    ProgressBar mBarLove;
    @BindView(R.id.progressbar_work)
    ProgressBar mBarWork;


    @BindView(R.id.layout_ys_detail_container)
    LinearLayout mLayoutContainer;

    @BindView(R.id.tv_caiwei)
    TextView mTvCaiWei;
    @BindView(R.id.tv_jixiangse)
    TextView mTvJiXiangSe;
    @BindView(R.id.tv_taohuawei)
    TextView mTvTaoHuaWei;

    @BindView(R.id.tv_caiwei_explain)
    TextView mTvCaiWeiExplain;
    @BindView(R.id.tv_jixiangse_explain)
    TextView mTvJiXiangSeExplain;
    @BindView(R.id.tv_taohuawei_explain)
    TextView mTvTaoHuaWeiExplain;

    @BindView(R.id.tv_today_ys_score)
    TextView mTvTodayScore;
    @BindView(R.id.tv_1_1)
    TextView mTvCaiyunScore;
    @BindView(R.id.tv_2_2)
    TextView mTvWorkScore;
    @BindView(R.id.tv_3_3)
    TextView mTvLoveScore;
    @BindView(R.id.tv_today_xiangjie)
    TextView tvXiangjie;

    @BindView(R.id.tv_xiangjie_title)
    TextView mTvXiangjieTitle;

    /**
     * Read from the "position" argument, where 0 means today and 1 tomorrow; it stays 0 when no
     * arguments are given.
     */
    private int mPosition = 0;
    private LuckPresenter mPresenter;
    private boolean mIconsAdded;

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter = new LuckPresenter();
        mPresenter.attachView(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mPosition = bundle.getInt("position");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_today;
    }

    @Override
    public void initView(View view) {
        Calendar calendar = Calendar.getInstance();

        // Any position other than 0 or 1 loads nothing and leaves the title as laid out.
        if (mPosition == 0) {
            mTvXiangjieTitle.setText("今日详解");
            mPresenter.loadDailyFortune(calendar);
        } else if (mPosition == 1) {
            mTvXiangjieTitle.setText("明日详解");
            //加1天
            calendar.add(Calendar.DAY_OF_MONTH, 1);

            // Worked: on the 31st the add rolls over to the 1st of the next month, because
            // Calendar carries the overflow into the month field.
            mPresenter.loadDailyFortune(calendar);
        }
    }

    public void showTodayScores(XingZuoYsData.TodayBean bean) {
        // Score texts go through the s_score string resource, while the bars below reuse the same
        // values parsed as integers.
        mTvTodayScore.setText(getString(R.string.s_score, bean.getSynthesize()));
        mTvCaiyunScore.setText(getString(R.string.s_score, bean.getFortune()));
        mTvWorkScore.setText(getString(R.string.s_score, bean.getWork()));
        mTvLoveScore.setText(getString(R.string.s_score, bean.getLove()));

        // A score string that is not a whole number makes Integer.valueOf throw
        // NumberFormatException here.
        mBarCaiyun.setProgress(Integer.valueOf(bean.getFortune()));
        mBarWork.setProgress(Integer.valueOf(bean.getWork()));
        mBarLove.setProgress(Integer.valueOf(bean.getLove()));

        tvXiangjie.setText(bean.getWarn());
    }

    public void showYsScores(XingZuoYsData.TodayBean bean) {
        mTvTodayScore.setText(getString(R.string.s_score, bean.getSynthesize()));
        mTvCaiyunScore.setText(getString(R.string.s_score, bean.getFortune()));
        mTvWorkScore.setText(getString(R.string.s_score, bean.getWork()));
        mTvLoveScore.setText(getString(R.string.s_score, bean.getLove()));

        mBarCaiyun.setProgress(Integer.valueOf(bean.getFortune()));
        mBarWork.setProgress(Integer.valueOf(bean.getWork()));
        mBarLove.setProgress(Integer.valueOf(bean.getLove()));

        tvXiangjie.setText(bean.getWarn());
    }

    /**
     * Builds the icon row only on the first call; later calls do nothing even with a different
     * list, because mIconsAdded is never reset.
     */
    public void addIconItems(List<BaseCSItem> list) {
        if (!mIconsAdded) {
            mIconsAdded = true;

            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            for (int i = 0; i < list.size(); i++) {
                BaseCSItem item = list.get(i);
                ImageView iv = new ImageView(mContext);
                // Each image gets weight 1 and a height of 80dp, so n items share the row width
                // evenly; every image after the first also gets a 5dp left gap.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(80.0F), 1.0F);
                if (i != 0) {
                    params.setMargins(DensityUtils.dp2px(5.0F), 0, 0, 0);
                }
                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageUtils.loadImage(mContext, item.getImage(), iv);

                // The item travels on the view's tag, so the one shared click handler reads the
                // item that belongs to the tapped image.
                iv.setTag(R.id.itemView_tag, item);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BaseCSItem item = (BaseCSItem) view.getTag(R.id.itemView_tag);
                        WebJumper.openWebDetailed(mContext, item.getUrl(), item.getImage(), item.getTitle(), true, "运势");
                    }
                });
                layout.addView(iv);
            }
            mLayoutContainer.addView(layout);

            // A 5dp spacer follows the row; an empty list still adds an empty row plus this spacer
            // and sets the flag.
            View view = new View(mContext);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0F)));
            mLayoutContainer.addView(view);
        }
    }

    /**
     * Fills the lucky-colour row.
     */
    @Override
    public void onJiXiangSeLoaded(String itemType, String content) {
        // itemType follows the label prefix, and content fills the separate explanation view; the
        // other two callbacks follow the same pattern.
        mTvJiXiangSe.setText("吉祥色：" + itemType);
        mTvJiXiangSeExplain.setText(content);
    }

    /**
     * Fills the wealth-position row.
     */
    @Override
    public void onCaiWeiLoaded(String itemType, String content) {
        mTvCaiWei.setText("转运财位：" + itemType);
        mTvCaiWeiExplain.setText(content);
    }

    @Override
    public void onTaoHuaWeiLoaded(String itemType, String content) {
        mTvTaoHuaWei.setText("桃花位：" + itemType);
        mTvTaoHuaWeiExplain.setText(content);

    }

    @Override
    public void onResult(String platform, String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
