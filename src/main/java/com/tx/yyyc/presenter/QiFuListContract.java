/*
 * Contract for a screen that receives every prayer record at once.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.QiFuRecord;

import java.util.List;

public interface QiFuListContract {

    interface QiFuListView extends Callbacks.PairCallback {
        void showRecordList(List<QiFuRecord> list);
    }
}
