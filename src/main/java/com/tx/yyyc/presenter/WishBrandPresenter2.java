/*
 * Reads all saved wish plaques synchronously and passes them to the view.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.helper2.RecordDao;

/**
 * 我的许愿：已保存的许愿牌，由旧到新（列表可追加）
 */
public class WishBrandPresenter2 extends BasePresenter<WishBrandContract2.WishBrandView> {

    public void loadBrands() {
        view.showBrands(RecordDao.queryAllWishBrands());
    }
}
