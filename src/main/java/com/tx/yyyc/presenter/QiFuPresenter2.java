/*
 * Works directly on RecordDao on the caller's thread. It loads every record for display, creates a
 * record for a god not yet enshrined, and writes single offering columns.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.God;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.helper2.RecordDao;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 供奉页面：供奉记录的读取、请神、供品更新
 */
public class QiFuPresenter2 extends BasePresenter<QiFuRecordContract.QiFuRecordView> {

    public void loadQiFuRecords(boolean isDelete) {
        view.showRecords(RecordDao.queryAllQiFu(), isDelete);
    }

    /**
     * 请神：已供奉的神明返回 null。createTime 按文本排序（RecordDao.queryAllQiFu），所以用 yyyy-MM-dd HH:mm
     */
    public QiFuRecord createRecord(God god) {
        // Allows at most one record per god name. A second request returns null without saving
        // anything.
        if (RecordDao.hasQiFuByGodName(god.getName())) {
            return null;
        }
        long now = System.currentTimeMillis();
        QiFuRecord record = new QiFuRecord();
        record.setGod_name(god.getName());
        record.setGod_image_name(god.getImage_name());
        record.setQf_type(god.getQf_type());
        // The zero-padded pattern makes text order match time order. The same instant is also kept
        // in milliseconds as createTimeL and updateTime.
        record.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(now)));
        record.setCreateTimeL(now);
        record.setUpdateTime(now);
        record.save();
        return record;
    }

    /**
     * key 为供品列名（如 flower_image_name），同时刷新 updateTime
     */
    public void updateRecord(String godName, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value);
        // Bumping updateTime moves this record to the front of the newest-first pages.
        params.put("updateTime", String.valueOf(System.currentTimeMillis()));
        RecordDao.updateQiFuFields(godName, params);
    }
}
