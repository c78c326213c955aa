/*
 * Shows week or month horoscope results: MonthYSView draws four scores and four text views show
 * the matching explanations, with an optional one-time row of tappable images. The public methods
 * take a week bean, a month bean or an icon list, and both score methods share parseScore and
 * showExplanations. Nothing is loaded here, so the screen stays as laid out until one of those
 * methods is called.
 */
package com.tx.yyyc.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dh.commonlibrary.utils.DensityUtils;
import com.dh.commonlibrary.utils.ImageUtils;
import com.dh.commonlibrary.utils.TextSpanUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.XingZuoYsData;
import com.tx.yyyc.helper.WebJumper;
import com.tx.yyyc.view.MonthYSView;

import java.util.List;

public class WeekYsFragment extends BaseFragment {
    @BindView(R.id.monthYsView_week)
    MonthYSView monthYSView;

    @BindView(R.id.tv_week_love_explain)
    TextView mTvLoveEx;
    @BindView(R.id.tv_week_fortune_explain)
    TextView mTvFortuneEx;
    @BindView(R.id.tv_week_work_explain)
    TextView mTvWorkEx;
    @BindView(R.id.tv_week_health_explain)
    TextView mTvHealthEx;

    @BindView(R.id.layout_ys_detail_container)
    LinearLayout mLayoutContainer;

    @BindView(R.id.layout)
    View mLayoutButton;

    private int mPosition;
    private boolean mIconsAdded;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if(bundle != null){
            mPosition = bundle.getInt("position");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_week;
    }

    @Override
    public void initView(View view) {
    }

    public void showWeekScores(XingZuoYsData.WeekBean bean) {
        // Scores are passed in the order health, work, love, fortune, together with the pink
        // colour resource; parseScore turns each into a whole number first.
        monthYSView.setPercents(parseScore(bean.getScore().getHealth()),
                parseScore(bean.getScore().getWork()),
                parseScore(bean.getScore().getLove()),
                parseScore(bean.getScore().getFortune()),
                getResources().getColor(R.color.c_pink));

        showExplanations(bean.getFortune(),
                bean.getHealth(),
                bean.getLove(),
                bean.getWork());
    }

    public void showMonthScores(XingZuoYsData.MonthBean bean) {
        monthYSView.setPercents(parseScore(bean.getScore().getHealth()),
                parseScore(bean.getScore().getWork()),
                parseScore(bean.getScore().getLove()),
                parseScore(bean.getScore().getFortune()),
                getResources().getColor(R.color.c_pink));

        showExplanations(bean.getFortune(),
                bean.getHealth(),
                bean.getLove(),
                bean.getWork());
    }

    /**
     * Each text gets the same two-character prefix and the same getSpannable arguments, so the
     * four paragraphs are styled alike; note the parameter order differs from setPercents, with
     * fortune first here.
     */
    private void showExplanations(String fortune,String health,String love,String work) {
        mTvFortuneEx.setText(TextSpanUtils.getSpannable("缩进"+fortune,0,0,2));
        mTvHealthEx.setText(TextSpanUtils.getSpannable("缩进"+health,0,0,2));
        mTvLoveEx.setText(TextSpanUtils.getSpannable("缩进"+love,0,0,2));
        mTvWorkEx.setText(TextSpanUtils.getSpannable("缩进"+work,0,0,2));
    }

    @OnClick({R.id.tv_week_love_explain, R.id.tv_week_fortune_explain,
            R.id.tv_week_work_explain, R.id.tv_week_health_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_week_love_explain:

                break;
            case R.id.tv_week_fortune_explain:

                break;
            case R.id.tv_week_work_explain:

                break;
            case R.id.tv_week_health_explain:

                break;
        }
    }

    /**
     * Same one-time image row as in TodayFragment: equal-width 80dp images, a 5dp gap before all
     * but the first, a 5dp spacer after the row, and each item stored on its view's tag for the
     * shared click handler.
     */
    public void addIconItems(List<BaseCSItem> list) {
        if (!mIconsAdded) {
            mIconsAdded = true;

            LinearLayout layout = new LinearLayout(mContext);
            layout.setOrientation(LinearLayout.HORIZONTAL);

            for (int i = 0; i < list.size(); i++) {
                BaseCSItem item = list.get(i);
                ImageView iv = new ImageView(mContext);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                        (ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(80.0F), 1.0F);
                if (i != 0) {
                    params.setMargins(DensityUtils.dp2px(5.0F), 0, 0, 0);
                }
                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageUtils.loadImage(mContext, item.getImage(), iv);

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

            View view = new View(mContext);
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(5.0F)));
            mLayoutContainer.addView(view);
        }
    }

    /**
     * Scales the score string by ten and truncates toward zero: "3.5" gives 35 and "4.25" gives
     * 42; a null or non-numeric string makes Float.valueOf throw.
     */
    private int parseScore(String origin) {
        return (int) (Float.valueOf(origin) * 10.0F);
    }
}
