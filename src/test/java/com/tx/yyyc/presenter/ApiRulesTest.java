/*
 * Drives the content-call presenters and the JSON callback against the local content server that
 * WithContentServer provides, and checks what reaches a RecordingView. Each server test attaches a
 * fresh presenter to a recording view and fires a request. It then blocks in RecordingView.await
 * until the named callback has been delivered on the main looper. The last test feeds raw strings
 * straight into JsonCallback.onNext and asserts right away, so the callback must answer within
 * that call.
 */
package com.tx.yyyc.presenter;

import static org.junit.Assert.assertEquals;

import com.tx.yyyc.WithContentServer;
import com.tx.yyyc.MyApplication;
import com.tx.yyyc.Screens;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.host.ContentServer;
import com.tx.yyyc.network.JsonCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The rules of the content calls: the envelope's error path, blocks sorted by bid, a body that is not JSON. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ApiRulesTest extends WithContentServer {

    @Test
    public void errorEnvelopeReachesTheView() throws Exception {
        RecordingView view = new RecordingView();
        ApiPresenter api = new ApiPresenter();
        api.attachView(view);
        // Bid 99 is one the server does not know. Through ApiPresenter, the envelope's error code
        // and message arrive at onResult as two strings, so the code is compared as the text
        // "1002".
        api.fetchDataBlock("99", "3");
        assertEquals(Arrays.asList("1002", "unknown bid: 99"), Arrays.asList(view.await("onResult")));

        CSPresenter<CSContract.CSView> cs = new CSPresenter<>();
        cs.attachView(view);
        // The same failure through CSPresenter reaches showError with the code as an int. Asking
        // for a known bid (63) alongside the unknown one does not keep the whole request from
        // failing.
        cs.loadCSData("63,99", "1,1");
        assertEquals(Arrays.asList(1002, "unknown bid: 99"), Arrays.asList(view.await("showError")));
    }

    @Test
    public void answersAfterTheScreenHasGoneReachNobody() throws Exception {
        RecordingView view = new RecordingView();
        ApiPresenter api = new ApiPresenter();
        api.attachView(view);
        api.fetchXingZuoYunshi("taurus");
        api.fetchDataBlock("63", "1");
        // Detaching right after the request means the answer arrives with no view attached. No
        // await follows for any of these three presenters.
        api.detachView();
        BaziPresenter bazi = new BaziPresenter();
        bazi.attachView(view);
        bazi.loadDataBlocks("63", "1");
        bazi.detachView();
        CSPresenter<CSContract.CSView> cs = new CSPresenter<>();
        cs.attachView(view);
        cs.loadCSData("63", "1");
        cs.detachView();
        // a screen still there gets its answer, sent after the others
        ApiPresenter still = new ApiPresenter();
        still.attachView(view);
        still.fetchDataBlock("63", "2");
        // The size 2 matches the count asked for block 63 by the one presenter still attached.
        assertEquals(2, ((List<?>) view.await("onCsItemsLoaded")[0]).size());
        // Runs the looper longer after the awaited answer, so any late answers for the detached
        // presenters also come due inside this test.
        Screens.idle(500);
    }

    @Test
    public void blocksAreSortedByBid() throws Exception {
        RecordingView view = new RecordingView();
        BaziPresenter bazi = new BaziPresenter();
        bazi.attachView(view);
        // the server answers the blocks in the order asked: 72 first
        bazi.loadDataBlocks("72,63", "3,1");
        CSData data = (CSData) view.await("onCsLoaded")[0];
        // The presenter reorders the blocks to ascending bid, so the expected pairs become 63→1
        // and 72→3.
        ApiPresentersTest.assertBlocks(data, new int[]{63, 72}, new int[]{1, 3});
    }

    @Test
    public void envelopeAndBodyThatIsNotJson() {
        final List<Object> got = new ArrayList<>();
        // Records every call's arguments in arrival order, so one list shows which path ran and
        // how often.
        JsonCallback<CSData> callback = new JsonCallback<CSData>() {
            @Override
            public void onResponse(Object tag, int code, String msg, CSData data) {
                got.addAll(Arrays.asList(code, msg, data));
            }

            @Override
            public void onError(Object tag, com.tamic.novate.Throwable e) {
                got.add(e);
            }
        };
        // An envelope with a nonzero error_code and no data still goes to onResponse, with the
        // code and message and a null data, not to onError.
        callback.onNext("t", "{\"error_code\":7,\"msg\":\"no data\"}");
        assertEquals(Arrays.asList(7, "no data", null), got);

        got.clear();
        // Code 0 parses the nested data object into CSData; the first block's bid of 5 shows the
        // list came through.
        callback.onNext("t", "{\"error_code\":0,\"msg\":\"ok\",\"data\":{\"data\":[{\"bid\":5,\"detail\":[]}]}}");
        assertEquals(5, ((CSData) got.get(2)).getData().get(0).getBid());

        got.clear();
        // A body that is not JSON reaches onError exactly once with the library's own Throwable
        // type. Since got holds one entry, onResponse did not run as well.
        callback.onNext("t", "<html>502 Bad Gateway</html>");
        assertEquals(1, got.size());
        assertEquals(com.tamic.novate.Throwable.class, got.get(0).getClass());
    }
}
