/*
 * Declares PairCallback, which delivers a message string paired with a description.
 */
package com.tx.yyyc.presenter;

/**
 * 回调接口
 */
public interface Callbacks {
    interface PairCallback {
        void onResult(String msg, String desc);
    }
}
