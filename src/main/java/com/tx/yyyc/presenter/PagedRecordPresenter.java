/*
 * Loads one page of prayer records, PAGE_SIZE at a time, and hands it to the view.
 */
package com.tx.yyyc.presenter;

import android.database.SQLException;

import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.helper2.RecordDao;

import java.util.List;

/**
 * 我的祈福：按 updateTime 由新到旧分页，pageNo 从 1 开始
 */
public class PagedRecordPresenter extends BasePresenter<PagedRecordContract.PagedRecordView> {
    public static final int PAGE_SIZE = 10;

    public void loadPage(int pageNo) {
        List<QiFuRecord> records;
        try {
            records = RecordDao.queryQiFuPage(pageNo, PAGE_SIZE);
        } catch (SQLException e) {
            view.showError(-1, e.getMessage());
            return;
        }
        view.showPagedRecords(records);
    }
}
