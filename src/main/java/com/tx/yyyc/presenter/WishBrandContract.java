/*
 * Declares the view that receives WishBrandPresenter's full list of wish-board entries.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.WishBrand;

import java.util.List;

public interface WishBrandContract {

    interface WishBrandListView extends Callbacks.PairCallback {
        void onWishBrandsLoaded(List<WishBrand> brands);
    }
}
