/*
 * Contract for an offering-category screen, which receives its explanation text and item list
 * together.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.GongPinBean;

import java.util.List;

public interface FlowerContract {

    interface FlowerView extends Callbacks.PairCallback {
        void showFlowers(String explain, List<GongPinBean> list);
    }
}
