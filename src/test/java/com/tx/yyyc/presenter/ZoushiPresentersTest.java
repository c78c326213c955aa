/*
 * Checks presenters that answer from the bundled zoushi.db rather than the network: daily luck,
 * wish plaques, gods by faith, and offerings by category. Each test attaches an anonymous view
 * that copies the delivered values into a local collection. It asserts on that collection straight
 * after the load call, so these loads must call back before they return. Image names are checked
 * by resolving them with ResourceHelper.getImageResId, where the tests treat 0 as a missing
 * drawable.
 */
package com.tx.yyyc.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tx.yyyc.bean.God;
import com.tx.yyyc.bean.GongPinBean;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.bean.WishBrand;
import com.tx.yyyc.helper.ResourceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The jobs that read the bundled zoushi.db, through the app's presenters.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoushiPresentersTest {

    /**
     * The application context, used only to resolve image names to resource ids.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dailyLuckGivesDirectionsAndLuckyColour() {
        // Keyed by which of the three callbacks fired, each holding its pair of strings.
        final Map<String, String[]> rows = new HashMap<>();
        LuckPresenter presenter = new LuckPresenter();
        presenter.attachView(new TwoStringCallback.Listener() {
            public void onJiXiangSeLoaded(String a, String b) { rows.put("color", new String[]{a, b}); }
            public void onCaiWeiLoaded(String a, String b) { rows.put("wealth", new String[]{a, b}); }
            public void onTaoHuaWeiLoaded(String a, String b) { rows.put("romance", new String[]{a, b}); }
            public void onResult(String a, String b) { }
        });
        Calendar day = Calendar.getInstance();
        // Only year, month and day are set, and the time of day stays at the current time. So the
        // expected answers must depend on the date alone.
        day.set(2024, Calendar.MARCH, 15);   // a 戊寅 day
        presenter.loadDailyFortune(day);

        // Each pair is a short direction or colour followed by a longer text that repeats it.
        assertEquals("正北", rows.get("wealth")[0]);
        assertTrue(rows.get("wealth")[1].contains("正北"));
        assertEquals("东南", rows.get("romance")[0]);
        assertTrue(rows.get("romance")[1].contains("东南"));
        assertEquals("黄色", rows.get("color")[0]);
        assertTrue(rows.get("color")[1].startsWith("黄色"));
    }

    @Test
    public void wishPlaquesHaveNamesImagesAndExplanations() {
        final List<WishBrand> brands = new ArrayList<>();
        WishBrandPresenter presenter = new WishBrandPresenter();
        presenter.attachView(new WishBrandContract.WishBrandListView() {
            public void onWishBrandsLoaded(List<WishBrand> list) { brands.addAll(list); }
            public void onResult(String a, String b) { }
        });
        presenter.loadWishBrands();

        // Eleven plaques in the database's order, with 爱情 first and 学业成就 eleventh.
        assertEquals(11, brands.size());
        assertEquals("爱情", brands.get(0).getWishName());
        assertEquals("学业成就", brands.get(10).getWishName());
        for (WishBrand brand : brands) {
            // Every plaque's image must resolve to a drawable, and every explanation must be
            // non-empty.
            assertNotEquals(0, ResourceHelper.getImageResId(context, brand.getWish_image()));
            assertFalse(brand.getExplain().isEmpty());
        }
    }

    @Test
    public void godsByFaithMarkEnshrinedOnes() {
        QiFuRecord record = new QiFuRecord();
        record.setGod_name("观世音菩萨");
        // This one stored prayer record is what marks 观世音菩萨 as enshrined in the god list.
        record.save();
        final List<God> gods = new ArrayList<>();
        GodPresenter presenter = new GodPresenter();
        presenter.attachView(new GodContract.GodView() {
            // Clears first because loadGods runs twice in this test, and each answer should
            // replace the previous list.
            public void showGods(List<God> list) { gods.clear(); gods.addAll(list); }
            public void onResult(String a, String b) { }
        });

        presenter.loadGods("佛");
        assertEquals(6, gods.size());
        for (God god : gods) {
            // isExist is true exactly for the god with a stored record and false for the other
            // five.
            assertEquals("观世音菩萨".equals(god.getName()), god.isExist());
            assertNotEquals(0, ResourceHelper.getImageResId(context, god.getImage_name()));
        }
        // No Taoist god has a record, so the first one, 太上老君, is not marked.
        presenter.loadGods("道");
        assertEquals(6, gods.size());
        assertEquals("太上老君", gods.get(0).getName());
        assertFalse(gods.get(0).isExist());
    }

    @Test
    public void offeringsByCategoryWithExplanation() {
        final List<GongPinBean> items = new ArrayList<>();
        // A one-element array lets the anonymous view write the explanation text out.
        final String[] explain = new String[1];
        FlowerPresenter presenter = new FlowerPresenter();
        presenter.attachView(new FlowerContract.FlowerView() {
            public void showFlowers(String text, List<GongPinBean> list) { explain[0] = text; items.addAll(list); }
            public void onResult(String title, String message) { }
        });
        presenter.loadFlowers("香坛");

        // The 香坛 category holds four items, and the accompanying text explains incense.
        assertEquals(4, items.size());
        assertTrue(explain[0].contains("香"));
        for (GongPinBean item : items) {
            // Every item carries a positive sort value and an image that resolves.
            assertTrue(item.getSorted() > 0);
            assertNotEquals(0, ResourceHelper.getImageResId(context, item.getImage_name()));
        }
    }
}
