/*
 * Contract for a data-block screen: it receives the parsed CSData, or an error code and message.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.CSData;

public interface CSContract {

    interface CSView extends Callbacks.PairCallback {
        void showCSData(CSData data);

        void showError(int code, String msg);
    }
}
