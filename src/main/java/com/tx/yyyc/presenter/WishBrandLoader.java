/*
 * Looks up stored entries for one wish name and passes the newest to the attached view, or null
 * when none exist.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper2.RecordDao;

import java.util.List;

public class WishBrandLoader extends BasePresenter<WishBrandQueryContract.WishBrandDetailView> {
    public void loadWishBrand(String wishName) {
        List<WishBrand> list = RecordDao.queryWishBrandByName(wishName);
        if (list.size() == 0) {
            view.onWishBrandQueried(wishName, null);
        } else {
            // Index 0 is the newest entry, because the query orders by createTimeL descending.
            view.onWishBrandQueried(wishName, list.get(0));
        }
    }
}
