/*
 * Adds a synchronous total query to CSPresenter, counting every prayer record as of the current
 * time.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.helper2.RecordDao;

import java.util.Calendar;

/**
 * 数据块同 CSPresenter；祈福总值为每条祈福记录的天数 × 20（与 QiFuPresenter.removeTodayRecord 累计的一致）。
 */
public class CSTotalPresenter extends CSPresenter<CSDataContract.CSDataView> {

    public void loadTotal() {
        Calendar now = Calendar.getInstance();
        int total = 0;
        for (QiFuRecord record : RecordDao.queryAllQiFu()) {
            // For example, records held 3 days and 1 day give 60 + 20 = 80. No records give 0.
            total += record.getTotal_day(now) * 20;
        }
        view.showCount(total);
    }
}
