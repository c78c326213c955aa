/*
 * Reads the gods of one faith from zoushi.db on the caller's thread and flags each one that
 * already has a prayer record. The list goes to the view after the database is closed.
 */
package com.tx.yyyc.presenter;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tx.yyyc.R;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.helper.DatabaseHelper;
import com.tx.yyyc.helper2.RecordDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 按信仰（道/佛）从 zoushi.db 读取神明，并标出已经供奉的神明
 */
public class GodPresenter extends BasePresenter<GodContract.GodView> {

    public void loadGods(String faith) {
        DatabaseHelper helper = new DatabaseHelper();
        SQLiteDatabase db = helper.openDatabase("zoushi.db", R.raw.zoushi);
        Cursor cursor = db.query("god", new String[]{"name", "image_name", "qf_type", "introduce"},
                "faith = ?", new String[]{faith}, null, null, null);
        List<God> gods = new ArrayList<>();
        while (cursor.moveToNext()) {
            God god = new God();
            god.setName(cursor.getString(cursor.getColumnIndex("name")));
            god.setImage_name(cursor.getString(cursor.getColumnIndex("image_name")));
            god.setQf_type(cursor.getString(cursor.getColumnIndex("qf_type")));
            god.setIntroduce(cursor.getString(cursor.getColumnIndex("introduce")));
            // One RecordDao lookup per row, by god name, so any record with a matching name marks
            // the god as enshrined.
            god.setExist(RecordDao.hasQiFuByGodName(god.getName()));
            gods.add(god);
        }
        cursor.close();
        db.close();
        view.showGods(gods);
    }
}
