/*
 * Deletes wish and QiFu records through RecordDao; removing a god's records first adds a penalty
 * to a stored counter when the first record is from today.
 */
package com.tx.yyyc.presenter;

import com.dh.commonlibrary.utils.PreferenceUtils;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.helper2.RecordDao;

import java.util.Calendar;
import java.util.List;

public class QiFuPresenter extends BasePresenter<Callbacks.PairCallback> {

    /**
     * 删除许愿记录
     */
    public void removeWishBrand(String wishName, long createTimeL) {
        RecordDao.deleteWishBrand(wishName, createTimeL);
    }
    public void removeTodayRecord(String godName) {
        List<QiFuRecord> records = RecordDao.queryQiFuByGodName(godName);
        // 只看第一条记录
        if (records.size() > 0) {
            QiFuRecord record = records.get(0);
            if (record.isTodayQF()) {
                int deleteCount = PreferenceUtils.getInstance().getInt("total_delete", 0);
                // The counter grows by 20 per day counted by getTotal_day, so a record counting 3
                // days adds 60 to total_delete.
                deleteCount += record.getTotal_day(Calendar.getInstance()) * 20;
                PreferenceUtils.getInstance().putInt("total_delete", deleteCount);
            }
        }
        // The delete runs whether or not a record was found or was from today.
        RecordDao.deleteQiFuRecord(godName);
    }
}
