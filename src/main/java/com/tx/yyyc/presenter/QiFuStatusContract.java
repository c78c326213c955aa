/*
 * Contract for a screen that only learns whether one god is enshrined.
 */
package com.tx.yyyc.presenter;

public interface QiFuStatusContract {

    interface QiFuStatusView extends Callbacks.PairCallback {
        void showExist(boolean exist);
    }
}
