/*
 * Holds at most one view; callers attach it before requests and detach it so later replies are
 * dropped.
 */
package com.tx.yyyc.presenter;

public class BasePresenter<T extends Callbacks.PairCallback> {

    protected T view;

    public void attachView(T v) {
        this.view = v;
    }

    public void detachView() {
        this.view = null;
    }
}
