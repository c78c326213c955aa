/*
 * Contract for a data-block screen that also shows a prayer total.
 */
package com.tx.yyyc.presenter;

public interface CSDataContract {

    /**
     * CSView 加上祈福总值
     */
    interface CSDataView extends CSContract.CSView {
        void showCount(int total);
    }
}
