/*
 * Drives a bazi screen by reusing two other presenters. The constructor attaches one ViewBridge to
 * both a BaziPresenter and an ApiPresenter, and that bridge forwards color, item, result and error
 * callbacks to this presenter's own view. loadBazi and loadDataList only start work in those
 * presenters, and results come back through the bridge. loadZongyun reads the local zoushi.db
 * synchronously and calls the view directly. detachView detaches all three presenters.
 */
package com.tx.yyyc.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.BaziInfoBean;
import com.tx.yyyc.helper.DatabaseHelper;
import com.tx.yyyc.helper.GanZhiUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 八字命运分析：特征标签（BaziPresenter.analyzeDate）、先天总运（zoushi.db）、
 * 底部数据块（ApiPresenter.fetchDataBlock）。
 */
public class BaziPresenter2 extends BasePresenter<Views.BaziView> {

    private final BaziPresenter bazi = new BaziPresenter();
    private final ApiPresenter api = new ApiPresenter();

    public BaziPresenter2() {
        // The bridge reads view when a callback fires, not when the bridge is built, so it reaches
        // whatever view is attached at that moment.
        ViewBridge bridge = new ViewBridge() {
            @Override
            public void onColorsLoaded(String xiYongShen, String[] colors) {
                view.showAnalysis(colors);
            }

            @Override
            public void onCsItemsLoaded(List<BaseCSItem> items) {
                view.showCsItems(items);
            }

            @Override
            public void onResult(String msg, String desc) {
                view.onResult(msg, desc);
            }

            @Override
            public void onXingZuoError(int code, String msg) {
                view.showError(code, msg);
            }
        };
        bazi.attachView(bridge);
        api.attachView(bridge);
    }

    /** A request still running when the screen goes then answers nobody. */
    @Override
    public void detachView() {
        super.detachView();
        bazi.detachView();
        api.detachView();
    }

    public void loadBazi(Calendar cal) {
        bazi.analyzeDate(cal);
    }

    /**
     * 先天总运：日柱在 xiantian_zongyun 中的各行
     */
    public void loadZongyun(Calendar cal) {
        // Calendar.MONTH is zero-based, hence the +1. The day pillar depends only on year, month
        // and day.
        String gzDay = GanZhiUtil.getDayGanZhi(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
                cal.get(Calendar.DAY_OF_MONTH));
        DatabaseHelper dbh = new DatabaseHelper();
        SQLiteDatabase database = dbh.openDatabase("zoushi.db", R.raw.zoushi);
        Cursor cursor = database.query("xiantian_zongyun", new String[]{"title", "explain", "score", "comment"},
                "day_gz = ?", new String[]{gzDay}, null, null, null);
        List<BaziInfoBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(new BaziInfoBean(cursor.getString(0), cursor.getString(1), cursor.getInt(2), cursor.getString(3)));
        }
        cursor.close();
        database.close();
        // A day with no matching rows shows an empty list.
        view.showBaziInfo(list);
    }

    public void loadDataList(String bid, String limit) {
        api.fetchDataBlock(bid, limit);
    }
}
