/*
 * Saves a wish entry by calling its LitePal save; no view callback follows.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.WishBrand;

public class WishBrandSavePresenter extends BasePresenter<SaveView> {
    public void saveWishBrand(WishBrand brand) {
        brand.save();
    }
}
