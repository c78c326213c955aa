/*
 * Reads all prayer records synchronously and hands the whole list to the view.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.helper2.RecordDao;

/**
 * 所有供奉记录（首页据此提醒还愿）
 */
public class QiFuListPresenter extends BasePresenter<QiFuListContract.QiFuListView> {

    public void loadRecords() {
        view.showRecordList(RecordDao.queryAllQiFu());
    }
}
