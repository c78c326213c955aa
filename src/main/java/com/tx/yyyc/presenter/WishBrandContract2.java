/*
 * Contract for the wish-plaque list screen, which receives all saved plaques.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.WishBrand;

import java.util.List;

public interface WishBrandContract2 {

    interface WishBrandView extends Callbacks.PairCallback {
        void showBrands(List<WishBrand> wishBrands);
    }
}
