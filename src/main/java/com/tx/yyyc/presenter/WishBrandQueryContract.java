/*
 * View callback that receives a wish name and its newest stored entry, or null when there is none.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.WishBrand;

public interface WishBrandQueryContract {

    interface WishBrandDetailView extends Callbacks.PairCallback {
        void onWishBrandQueried(String wishName, WishBrand wishBrand);
    }
}
