/*
 * Serves as the view for every presenter contract these tests use, storing each callback's
 * arguments under the callback's name in one map. A test calls await with a name, which pumps the
 * main looper until that entry exists and then removes and returns it. A second call of the same
 * callback before it is awaited overwrites the first one's arguments.
 */
package com.tx.yyyc.presenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.BaziInfoBean;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.XingZuoYsData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A view of every presenter in these tests: records each callback's arguments by method name. */
class RecordingView implements QiFuContract.QiFuView, XingZuoContract.XingZuoView, CSContract.CSView, Views.BaziView {

    /**
     * Keyed by callback method name and holding only the latest arguments for each name. Entries
     * leave only through await.
     */
    private final Map<String, Object[]> calls = new HashMap<>();

    /** Runs the main looper until the callback has come (the request runs on OkHttp's threads), at most 10 s. */
    Object[] await(String method) throws InterruptedException {
        // The cap is 500 rounds of a 20 ms sleep plus a looper idle, about 10 s. The sleep gives
        // the request threads time to finish, and the idle delivers whatever they posted to the
        // main thread.
        for (int i = 0; i < 500 && !calls.containsKey(method); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // On timeout, the message lists the callbacks that did arrive, which tells a
        // wrong-callback failure apart from a slow one.
        assertTrue(method + " was not called; calls: " + calls.keySet(), calls.containsKey(method));
        // Using remove rather than get consumes the entry, so a test can await the same callback
        // again for a later request.
        return calls.remove(method);
    }

    private void record(String method, Object... args) {
        calls.put(method, args);
    }

    @Override public void onResult(String msg, String desc) { record("onResult", msg, desc); }
    @Override public void onQiFuError(int code, String msg) { record("onQiFuError", code, msg); }
    @Override public void onQiFuLoaded(QiFuRecord record) { record("onQiFuLoaded", record); }
    @Override public void onYunshiLoaded(XingZuoYsData data) { record("onYunshiLoaded", data); }
    @Override public void onCsLoaded(CSData data) { record("onCsLoaded", data); }
    @Override public void onColorsLoaded(String bgColor, String[] colors) { record("onColorsLoaded", bgColor, colors); }
    @Override public void onQiFuFailure(int code, String msg) { record("onQiFuFailure", code, msg); }
    @Override public void onXingZuoError(int code, String msg) { record("onXingZuoError", code, msg); }
    @Override public void onXingZuoLoaded(XingZuoYsData data) { record("onXingZuoLoaded", data); }
    @Override public void onCsItemsLoaded(List<BaseCSItem> items) { record("onCsItemsLoaded", items); }
    @Override public void onXingZuoFailure(int code, String msg) { record("onXingZuoFailure", code, msg); }
    @Override public void showCSData(CSData data) { record("showCSData", data); }
    @Override public void showError(int code, String msg) { record("showError", code, msg); }
    @Override public void showBaziInfo(List<BaziInfoBean> list) { record("showBaziInfo", list); }
    @Override public void showCsItems(List<BaseCSItem> items) { record("showCsItems", items); }
    /**
     * The cast keeps the String[] as one argument. Without it, varargs would spread the colours
     * into separate entries.
     */
    @Override public void showAnalysis(String[] colors) { record("showAnalysis", (Object) colors); }
}
