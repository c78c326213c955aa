/*
 * Contract for the altar screen: all records, plus the delete flag passed through from
 * loadQiFuRecords.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.QiFuRecord;

import java.util.List;

public interface QiFuRecordContract {

    interface QiFuRecordView extends Callbacks.PairCallback {
        void showRecords(List<QiFuRecord> records, boolean isDelete);
    }
}
