/*
 * Finds today's lucky directions and color in a bundled SQLite database. The day's stem from
 * GanZhiUtil selects a row of wealth and romance directions. The stem plus the day of the month
 * then select a color, and that color selects its explanation. Each result goes to the attached
 * view as soon as it is found.
 */
package com.tx.yyyc.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tx.yyyc.R;
import com.tx.yyyc.helper.DatabaseHelper;
import com.tx.yyyc.helper.GanZhiUtil;

import java.util.Calendar;

public class LuckPresenter extends BasePresenter<TwoStringCallback.Listener> {
    /**
     * Runs on the caller's thread and needs an attached view, because view is used without a null
     * check.
     */
    public void loadDailyFortune(Calendar calendar) {
        int y = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so adding 1 gives 1 to 12 for GanZhiUtil.
        int m = calendar.get(Calendar.MONTH) + 1;
        int d = calendar.get(Calendar.DAY_OF_MONTH);

        String dayGanZhi = GanZhiUtil.getDayGanZhi(y, m, d);
        // Only the first character of the day's ganzhi, the heavenly stem, is used.
        String dayGan = dayGanZhi.substring(0, 1);

        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase db = helper.openDatabase("zoushi.db", R.raw.zoushi);

        Cursor cursor;
        String caiWei;
        String taoHuaWei;
        String caiWeiExplain;
        String taoHuaWeiExplain;
        // Starts empty so it has a value even when no color row matches.
        String color = "";

        cursor = helper.query(db, "caiyun_taohua_fangwei", new String[]{"caishen_fangwei",
                "taohua_fangwei", "caiyun_explain", "taohua_explain"}, "day_tg like '" + dayGan + "'");
        // Only the first matching row is read; when none matches, neither direction callback
        // fires.
        if (cursor.moveToNext()) {
            caiWei = cursor.getString(cursor.getColumnIndex("caishen_fangwei"));
            caiWeiExplain = cursor.getString(cursor.getColumnIndex("caiyun_explain"));
            taoHuaWei = cursor.getString(cursor.getColumnIndex("taohua_fangwei"));
            taoHuaWeiExplain = cursor.getString(cursor.getColumnIndex("taohua_explain"));
            view.onCaiWeiLoaded(caiWei, caiWeiExplain);
            view.onTaoHuaWeiLoaded(taoHuaWei, taoHuaWeiExplain);
        }
        cursor.close();

        // d is the day of the month, 1 to 31, compared as a number with birth_day.
        String colorSql = "day_tg like '" + dayGan + "' and birth_day=" + d;

        cursor = helper.query(db, "jixiangse", new String[]{"color"}, colorSql);
        if (cursor.moveToNext()) {
            color = cursor.getString(cursor.getColumnIndex("color"));
        }
        cursor.close();

        String explainSql = "color like '" + color + "'";
        cursor = helper.query(db, "jixiangse_explain", new String[]{"explain"}, explainSql);
        if (cursor.moveToNext()) {
            String explain = cursor.getString(cursor.getColumnIndex("explain"));
            // Fires only when an explanation row exists for the color.
            view.onJiXiangSeLoaded(color, explain);
        }
        cursor.close();

        // Closed after all three lookups, which share this one connection.
        db.close();
    }
}
