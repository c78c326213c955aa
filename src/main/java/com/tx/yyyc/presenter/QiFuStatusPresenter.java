/*
 * Looks up by name whether a prayer record exists for the god, and passes the answer to the view.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.helper2.RecordDao;

/**
 * 神明是否已供奉
 */
public class QiFuStatusPresenter extends BasePresenter<QiFuStatusContract.QiFuStatusView> {

    public void checkExist(String godName) {
        view.showExist(RecordDao.hasQiFuByGodName(godName));
    }
}
