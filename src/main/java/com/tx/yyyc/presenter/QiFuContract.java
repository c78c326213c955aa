/*
 * Callback contract for a prayer screen. Its view reports a loaded record, fortune data, CS data
 * and colors, and has two error paths that take a code and a message.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.XingZuoYsData;

public interface QiFuContract {
    interface QiFuView extends Callbacks.PairCallback {

        void onQiFuError(int code, String msg);

        void onQiFuLoaded(QiFuRecord record);

        void onYunshiLoaded(XingZuoYsData data);

        void onCsLoaded(CSData data);

        void onColorsLoaded(String xiYongShen, String[] colors);

        void onQiFuFailure(int code, String msg);
    }
}
