/*
 * Gives every callback of the QiFu and XingZuo view contracts an empty body. An anonymous subclass
 * overrides only the callbacks it forwards, and every other call is silently dropped.
 * BaziPresenter2 and CSPresenter each attach one to their inner presenters. Being package-private,
 * it can be used only inside this package.
 */
package com.tx.yyyc.presenter;

import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.XingZuoYsData;

import java.util.List;

/**
 * 让 BaziPresenter / ApiPresenter 为其它界面干活：子类只改写要转发的回调，其余不处理。
 */
abstract class ViewBridge implements QiFuContract.QiFuView, XingZuoContract.XingZuoView {

    @Override
    public void onResult(String msg, String desc) {
    }

    @Override
    public void onQiFuError(int code, String msg) {
    }

    @Override
    public void onQiFuLoaded(QiFuRecord record) {
    }

    @Override
    public void onYunshiLoaded(XingZuoYsData data) {
    }

    @Override
    public void onCsLoaded(CSData data) {
    }

    @Override
    public void onColorsLoaded(String xiYongShen, String[] colors) {
    }

    @Override
    public void onQiFuFailure(int code, String msg) {
    }

    @Override
    public void onXingZuoError(int code, String msg) {
    }

    @Override
    public void onXingZuoLoaded(XingZuoYsData data) {
    }

    @Override
    public void onCsItemsLoaded(List<BaseCSItem> items) {
    }

    @Override
    public void onXingZuoFailure(int code, String msg) {
    }
}
