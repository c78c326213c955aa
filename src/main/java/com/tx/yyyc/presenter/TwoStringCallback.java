/*
 * Listener adds three more callbacks, with the same message-and-description shape, alongside the
 * inherited onResult.
 */
package com.tx.yyyc.presenter;

/**
 * 两个字符串的回调，即 Callbacks.PairCallback
 */
public interface TwoStringCallback extends Callbacks.PairCallback {

    interface Listener extends TwoStringCallback {
        void onJiXiangSeLoaded(String msg, String desc);

        void onCaiWeiLoaded(String msg, String desc);

        void onTaoHuaWeiLoaded(String msg, String desc);
    }
}
