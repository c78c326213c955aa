/*
 * Runs two queries on the bundled zoushi.db on the caller's thread, one for the items and one for
 * the explanation. It then closes the database and passes both results to the view in one call.
 */
package com.tx.yyyc.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.GongPinBean;
import com.tx.yyyc.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 从 zoushi.db 读取某一类供品（花/蜡烛/水杯/贡果/香坛）及这一类的说明
 */
public class FlowerPresenter extends BasePresenter<FlowerContract.FlowerView> {

    public void loadFlowers(String title) {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase db = helper.openDatabase("zoushi.db", R.raw.zoushi);
        Cursor cursor = db.query("gongpin", new String[]{"name", "image_name", "sorted"},
                "category = ?", new String[]{title}, null, null, null);
        List<GongPinBean> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            GongPinBean bean = new GongPinBean();
            bean.setName(cursor.getString(cursor.getColumnIndex("name")));
            bean.setImage_name(cursor.getString(cursor.getColumnIndex("image_name")));
            bean.setSorted(cursor.getInt(cursor.getColumnIndex("sorted")));
            list.add(bean);
        }
        cursor.close();
        // Stays empty when no explanation row matches. Only the first matching row is used.
        String explain = "";
        cursor = db.query("word_explain", new String[]{"explain"},
                "keyword = ? and module = ?", new String[]{title, "供品"}, null, null, null);
        if (cursor.moveToNext()) {
            explain = cursor.getString(cursor.getColumnIndex("explain"));
        }
        cursor.close();
        db.close();
        view.showFlowers(explain, list);
    }
}
