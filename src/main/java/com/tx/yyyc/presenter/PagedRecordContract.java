/*
 * Contract for the paged record list: one page of records per call, or an error code and message.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.QiFuRecord;

import java.util.List;

public interface PagedRecordContract {

    interface PagedRecordView extends Callbacks.PairCallback {
        void showPagedRecords(List<QiFuRecord> pagedRecords);

        void showError(int errCode, String errMsg);
    }
}
