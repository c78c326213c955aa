package com.tx.yyyc.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tx.yyyc.WithContentServer;
import com.tx.yyyc.MyApplication;
import com.tx.yyyc.bean.BaseCSItem;
import com.tx.yyyc.bean.BaziInfoBean;
import com.tx.yyyc.bean.CSData;
import com.tx.yyyc.bean.XingZuoYsData;
import com.tx.yyyc.helper.GanZhiUtil;
import com.tx.yyyc.host.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The app's presenters against the running content server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ApiPresentersTest extends WithContentServer {

    private static Calendar birth() {
        // Only year, month, day, hour and minute are set. Seconds and milliseconds keep the
        // current time's values.
        Calendar cal = Calendar.getInstance();
        cal.set(1990, Calendar.AUGUST, 10, 8, 30);   // 狮子座 (leo)
        return cal;
    }

    @Test
    public void todaysConstellationFortune() throws Exception {
        RecordingView view = new RecordingView();
        BaziPresenter presenter = new BaziPresenter();
        presenter.attachView(view);
        JsonObject leo = ContentServer.data("yunshi").getAsJsonObject("leo").getAsJsonObject("today");

        // The loaded fortune arrives through onYunshiLoaded. Each field must equal the served JSON
        // field.
        presenter.loadXingZuoYunShi(birth());
        XingZuoYsData.TodayBean today = ((XingZuoYsData) view.await("onYunshiLoaded")[0]).getToday();
        assertEquals(leo.get("synthesize").getAsString(), today.getSynthesize());
        assertEquals(leo.get("love").getAsString(), today.getLove());
        assertEquals(leo.get("color").getAsString(), today.getColor());
        assertEquals(leo.get("number").getAsString(), today.getNumber());

        // a constellation the server lacks: its code and message reach onQiFuError
        JsonElement removed = ContentServer.data("yunshi").remove("leo");
        try {
            presenter.loadXingZuoYunShi(birth());
            assertEquals(Arrays.asList(1001, "unknown xingzuo: leo"), Arrays.asList(view.await("onQiFuError")));
        } finally {
            // The removed entry is put back even if the assertion fails.
            ContentServer.data("yunshi").add("leo", removed);
        }

        // no server: -1
        ContentServer.stop();
        try {
            presenter.loadXingZuoYunShi(birth());
            assertEquals(-1, view.await("onQiFuError")[0]);
        } finally {
            ContentServer.start();
        }
    }

    @Test
    public void contentBlocks() throws Exception {
        RecordingView view = new RecordingView();
        BaziPresenter bazi = new BaziPresenter();
        bazi.attachView(view);
        // Block ids and item counts go as matching comma lists: "63,72" with "1,3" asks for one
        // item of block 63 and three of block 72.
        bazi.loadDataBlocks("63,72", "1,3");
        assertBlocks((CSData) view.await("onCsLoaded")[0], new int[]{63, 72}, new int[]{1, 3});

        CSPresenter<CSContract.CSView> cs = new CSPresenter<>();
        cs.attachView(view);
        cs.loadCSData("51,52,53,54,55", "5,8,5,4,4");
        // CSPresenter returns blocks through showCSData, in the order asked for.
        assertBlocks((CSData) view.await("showCSData")[0], new int[]{51, 52, 53, 54, 55}, new int[]{5, 8, 5, 4, 4});

        ApiPresenter api = new ApiPresenter();
        api.attachView(view);
        // ApiPresenter's single-block fetch returns the items of block 66 directly. The first
        // item's title is 八字看婚姻.
        api.fetchDataBlock("66", "3");
        List<?> items = (List<?>) view.await("onCsItemsLoaded")[0];
        assertEquals(3, items.size());
        assertEquals("八字看婚姻", ((BaseCSItem) items.get(0)).getTitle());

        BaziPresenter2 bazi2 = new BaziPresenter2();
        bazi2.attachView(view);
        bazi2.loadDataList("66", "3");
        // BaziPresenter2 loads the same block through a different callback, showCsItems.
        assertEquals(3, ((List<?>) view.await("showCsItems")[0]).size());
    }

    /**
     * Checks that blocks come back in request order, each with its bid and the number of items
     * asked for.
     */
    static void assertBlocks(CSData data, int[] bids, int[] sizes) {
        assertEquals(bids.length, data.getData().size());
        for (int i = 0; i < bids.length; i++) {
            assertEquals(bids[i], data.getData().get(i).getBid());
            assertEquals(sizes[i], data.getData().get(i).getDetail().size());
        }
    }

    @Test
    public void baziAnalysisOfBirthDate() throws Exception {
        RecordingView view = new RecordingView();
        BaziPresenter bazi = new BaziPresenter();
        bazi.attachView(view);
        bazi.analyzeDate(birth());
        // onColorsLoaded gives one of the five elements as a single character, and a list of more
        // than one analysis text.
        Object[] colors = view.await("onColorsLoaded");
        assertTrue("金木水火土".contains((String) colors[0]) && ((String) colors[0]).length() == 1);
        assertTrue(((String[]) colors[1]).length > 1);

        BaziPresenter2 bazi2 = new BaziPresenter2();
        bazi2.attachView(view);
        bazi2.loadBazi(birth());
        // BaziPresenter2's analysis for the same birth time must equal BaziPresenter's list, in
        // the same order.
        assertEquals(Arrays.asList((String[]) colors[1]), Arrays.asList((String[]) view.await("showAnalysis")[0]));
        bazi2.loadZongyun(birth());
        @SuppressWarnings("unchecked")
        List<BaziInfoBean> cards = (List<BaziInfoBean>) view.await("showBaziInfo")[0];
        // The overall-fortune view gets five cards. The first title starts with the day pillar of
        // the birth date, and the second card has a positive score and some text.
        assertEquals(5, cards.size());
        assertTrue(cards.get(0).getTitle().startsWith(GanZhiUtil.getDayGanZhi(1990, 8, 10)));
        assertTrue(cards.get(1).getScore() > 0 && !cards.get(1).getExplain().isEmpty());
    }
}
