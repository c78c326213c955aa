/*
 * Contract for a screen that receives the gods of one faith.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.God;

import java.util.List;

public interface GodContract {

    interface GodView extends Callbacks.PairCallback {
        void showGods(List<God> gods);
    }
}
