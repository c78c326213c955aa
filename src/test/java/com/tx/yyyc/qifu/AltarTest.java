/*
 * Runs the altar screen end to end: it is opened from the 祈福 tab's ad image and pages through a
 * ViewPager with one page per enshrined god, plus an empty last page for inviting the next.
 * Screens.next hands over the activity a tap started. QiFu.back feeds a finished child's result to
 * its parent, and that is how an invited god or a chosen offering reaches the altar. The tests
 * check page counts and god tags, the enshrined mark and its no-return rule, five offerings
 * completing a day's prayer, sharing the picture, and how grids hide empty cells in a partial last
 * row.
 */
package com.tx.yyyc.qifu;

import static com.tx.yyyc.qifu.QiFu.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tauth.Tencent;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.GongFengGodActivity;
import com.tx.yyyc.activity.ShenMingListActivity;
import com.tx.yyyc.adapter.MyPagerAdapter;
import com.tx.yyyc.bean.God;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.helper2.RecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The altar: a page per god, inviting gods, the five offerings, sharing its picture. */
@RunWith(RobolectricTestRunner.class)
public class AltarTest {

    /**
     * Both fields are set by openAltar, which every test calls before touching the altar.
     */
    private GongFengGodActivity altar;
    private ViewPager pager;

    private void openAltar() {
        Activity main = openTab();
        // The altar is reached by tapping the tab's ad image, not a dedicated button.
        main.findViewById(R.id.iv_ad_image).performClick();
        altar = Screens.next(main);
        pager = altar.findViewById(R.id.viewPager);
    }

    private View page() {
        // Whichever page the adapter last reported as primary, so it follows setCurrentItem only
        // once the pager has been idled.
        return ((MyPagerAdapter) pager.getAdapter()).getPrimaryItem();
    }

    /** God list (佛 tab if asked) → introduction → 请神供奉 → back on the altar. */
    private void invite(boolean fo, String god) {
        // The god list was started by the tap the caller made just before calling invite.
        Activity list = Screens.next(altar);
        if (fo) {
            list.findViewById(R.id.tv_fojiao).performClick();
            // Switching to the 佛 tab reloads the list, and idling lets the new gods show before a
            // name is searched.
            Screens.idle(300);
        }
        QiFu.invite(list, god);
        // At this point the introduction's result has reached the list, and this hands the list's
        // own result on to the altar.
        back(altar, list);
    }

    @Test
    public void invitedGodsGetAPageEachAndAGodTwiceJumpsToItsPage() {
        openAltar();
        // With no stored records, the altar has only the empty invite page.
        assertEquals(1, pager.getAdapter().getCount());
        altar.findViewById(R.id.tv_gongfeng_god).performClick();
        invite(true, "观世音菩萨");
        assertEquals("请神成功", ShadowToast.getTextOfLatestToast());
        // One god page plus the empty page; page() now shows the new god, tagged with its image
        // name.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("god_guanyin", page().findViewById(R.id.iv_qifu_god).getTag());

        pager.setCurrentItem(1); // the empty last page's god slot
        Screens.idle(300);
        // Tapping the god slot of the empty page opens the god list, just as the header button
        // does.
        page().findViewById(R.id.iv_qifu_god).performClick();
        invite(false, "太上老君");
        // Two god pages plus the empty one, and the shown page is the newly invited god's.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("god_taishanglaojun", page().findViewById(R.id.iv_qifu_god).getTag());

        // enshrined: marked in the list; its introduction shows 已供奉仙 and does not return it
        altar.findViewById(R.id.tv_gongfeng_god).performClick();
        Activity list = Screens.next(altar);
        list.findViewById(R.id.tv_fojiao).performClick();
        Screens.idle(300);
        // Goes from the name's TextView up to its column, whose first child holds the image at
        // index 0 and the enshrined mark at index 1.
        ViewGroup god = (ViewGroup) ((ViewGroup) find(list.findViewById(R.id.recyclerView_shenming_list), "观世音菩萨").getParent()).getChildAt(0);
        assertEquals(View.VISIBLE, god.getChildAt(1).getVisibility());
        god.getChildAt(0).performClick();
        Activity intro = Screens.next(list);
        assertEquals("已供奉仙", text(root(intro), R.id.tv_qingshen));
        intro.findViewById(R.id.tv_qingshen).performClick();
        Screens.idle(300);
        // With 已供奉仙 shown, tapping the button does not finish the introduction with a result.
        assertFalse(intro.isFinishing());
        // the same god handed back to the altar: no new page, its page is shown
        shadowOf(altar).receiveResult(list.getIntent(), Activity.RESULT_OK,
                new Intent().putExtra("god", intro.getIntent().getSerializableExtra("god")));
        // Handing an already enshrined god back adds no page and no third record; the pager moves
        // to that god's page, index 0.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(2, RecordDao.queryAllQiFu().size());
    }

    @Test
    public void theFifthOfferingMakesTheDayPrayedAndThePictureIsShared() {
        // One god with no offerings, so the altar opens on its page with all five slots empty.
        record("关圣帝君", "god_guanshengdijun", 0, false, 1);
        openAltar();
        int[] slots = {R.id.iv_qifu_flower2, R.id.iv_qifu_lazhu1, R.id.iv_qifu_shengshui, R.id.iv_qifu_gongpin, R.id.iv_qifu_xiangtan};
        String[] kinds = {"花", "蜡烛", "水杯", "贡果", "香坛"};
        for (int i = 0; i < 5; i++) {
            // The 祈福成功 toast must not appear before the fifth offering is chosen.
            assertNotEquals("祈福成功", ShadowToast.getTextOfLatestToast());
            page().findViewById(slots[i]).performClick();
            Activity choose = Screens.next(altar);
            assertEquals(kinds[i], text(root(choose), R.id.tv_header_title));
            // Picks the second item on each choice screen; the stored image names below are what
            // those picks map to.
            choose.findViewById(R.id.iv_gongpin2).performClick();
            back(altar, choose);
        }
        // Only once all five slots hold an offering does the record count as prayed today.
        assertEquals("祈福成功", ShadowToast.getTextOfLatestToast());
        QiFuRecord r = RecordDao.queryAllQiFu().get(0);
        assertTrue(r.isTodayQF());
        assertEquals("icon_flower_2 icon_candle_2 icon_ss_liulissb icon_fruit_2 icon_xiangtan_2", r.getFlower_image_name() + " "
                + r.getCandle_image_name() + " " + r.getCup_image_name() + " " + r.getFruit_image_name() + " " + r.getXiangtan_image_name());

        // the altar's header shares the page's picture
        altar.findViewById(R.id.iv_header_right).performClick();
        // The QQ share's parameters are read back from Tencent.lastShare after the tap.
        tapInDialog("QQ");
        assertEquals("http://www.baidu.com", Tencent.lastShare.getString("targetUrl"));
        assertTrue(Tencent.lastShare.getString("imageUrl").endsWith(".jpg"));
    }

    @Test
    public void partialLastRowsHideTheirEmptyColumns() {
        // A single god, so openAltar lands on its page.
        record("关圣帝君", "god_guanshengdijun", 0, false, 1);
        openAltar();
        page().findViewById(R.id.iv_qifu_lazhu1).performClick(); // four candles
        Activity choose = Screens.next(altar);
        // The choice list lays its items out in rows of three.
        RecyclerView rows = choose.findViewById(R.id.recyclerView_list);
        ViewGroup second = (ViewGroup) rows.getChildAt(1);
        // Four items in rows of three leave one in the second row. Its second and third columns
        // are INVISIBLE rather than GONE, so the row still spans the list's full width.
        assertEquals(View.INVISIBLE, second.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, second.getChildAt(2).getVisibility());
        assertEquals(rows.getWidth(), second.getWidth());   // the three columns share the list's width

        altar.findViewById(R.id.tv_gongfeng_god).performClick(); // a god list of four (zoushi.db has six per faith)
        ShenMingListActivity list = Screens.next(altar);
        ArrayList<God> four = new ArrayList<>();
        for (String name : new String[]{"甲", "乙", "丙", "丁"}) {
            God god = new God();
            god.setName(name);
            god.setImage_name("god_mile");
            four.add(god);
        }
        // Calls showGods directly with four made-up gods, replacing what the presenter had loaded.
        list.showGods(four);
        Screens.idle(300);
        rows = list.findViewById(R.id.recyclerView_shenming_list);
        second = (ViewGroup) rows.getChildAt(1);
        assertEquals(View.INVISIBLE, second.getChildAt(1).getVisibility());
        assertEquals(View.INVISIBLE, second.getChildAt(2).getVisibility());
        // The god list follows the same rule: a one-item last row keeps three columns at full
        // width.
        assertEquals(rows.getWidth(), second.getWidth());
    }
}
