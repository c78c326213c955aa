/*
 * Presents data blocks for any view that extends CSView by delegating to an inner BaziPresenter.
 * Its bridge forwards onCsLoaded to showCSData and onQiFuFailure to showError, and ignores every
 * other callback.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.CSData;

/**
 * 测算数据块：请求与解析由 BaziPresenter.loadDataBlocks 完成（按 bid 升序）。
 */
public class CSPresenter<V extends CSContract.CSView> extends BasePresenter<V> {

    private final BaziPresenter blocks = new BaziPresenter();

    public CSPresenter() {
        blocks.attachView(new ViewBridge() {
            @Override
            public void onCsLoaded(CSData data) {
                view.showCSData(data);
            }

            @Override
            public void onQiFuFailure(int code, String msg) {
                view.showError(code, msg);
            }
        });
    }

    /**
     * bids and limits are passed through untouched, in whatever format loadDataBlocks expects.
     */
    public void loadCSData(String bids, String limits) {
        blocks.loadDataBlocks(bids, limits);
    }

    /** A request still running when the screen goes then answers nobody. */
    @Override
    public void detachView() {
        super.detachView();
        blocks.detachView();
    }
}
