package com.tx.yyyc.presenter;

/**
 * 两个字符串的回调，即 Callbacks.PairCallback
 */
public interface TwoStringCallback extends Callbacks.PairCallback {

    interface Listener extends TwoStringCallback {
        void onSuccess(String msg, String desc);

        void onFailure(String msg, String desc);

        void onCancel(String msg, String desc);
    }
}
