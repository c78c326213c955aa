/*
 * Robolectric tests of the 测算 tab and the WebActivity its items open. openCsTab stores the profile
 * and opens main through YunshiJobsTest.openHome, switches tabs and waits for the content server's
 * blocks. Each tapped item is checked with assertWeb on the started intent's url and header
 * extras. The tall screen qualifier lets every row of the ListView be laid out as a child at once,
 * since a ListView only has children for the rows on screen. The refresh test edits the server's
 * JSON and restores it in a finally block, so later tests see the original data.
 */
package com.tx.yyyc.yunshi;

import static com.tx.yyyc.yunshi.YunshiJobsTest.assertWeb;
import static com.tx.yyyc.yunshi.YunshiJobsTest.click;
import static com.tx.yyyc.yunshi.YunshiJobsTest.openHome;
import static com.tx.yyyc.yunshi.YunshiJobsTest.tap;
import static com.tx.yyyc.yunshi.YunshiJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tx.yyyc.WithContentServer;
import com.tx.yyyc.MyApplication;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.WebActivity;
import com.tx.yyyc.host.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Jobs of the 测算 tab and the web page it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w400dp-h2400dp")
public class CsWebJobsTest extends WithContentServer {

    /**
     * In the urls checked here, the page name is the block number followed by the item's position
     * counted from 1. For example, the banner's item at index 2 in block 51 opens 5103.html.
     */
    private static final String PAGE = "http://127.0.0.1:18080/page/";

    /** The app's home switched to the 测算 tab; its list once the blocks have come. */
    private static ListView openCsTab() {
        // openHome returns the home list, whose context is the main activity holding the tab
        // buttons.
        Activity main = (Activity) openHome().getContext();
        click(main.findViewById(R.id.guide_cs));
        // Time for the block requests to be answered and the list filled.
        Screens.idle(1500);
        return main.findViewById(R.id.listView);
    }

    @Test
    public void cesuanTabShowsBlocksAndOpensPages() {
        ListView list = openCsTab();
        assertEquals(5 + 1, list.getChildCount());   // banner, nav, hot, two lists, footer

        ViewPager banner = list.getChildAt(0).findViewById(R.id.viewpager);
        assertEquals(5, banner.getAdapter().getCount());   // block 51, limit 5
        // The indicator must be bound to this banner pager.
        assertTrue(ReflectionHelpers.getField(list.getChildAt(0).findViewById(R.id.circlePageIndicator), "viewPager") == banner);
        banner.setCurrentItem(2, false);   // as a swipe does
        // ViewPager children are not kept in page order, so the page for position 2 is found by
        // the position stored under itemView_tag.
        View third = null;
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (Integer.valueOf(2).equals(banner.getChildAt(i).getTag(R.id.itemView_tag))) {
                third = banner.getChildAt(i);
            }
        }
        assertWeb(tap(third), PAGE + "5103.html", "测算");

        RecyclerView nav = list.getChildAt(1).findViewById(R.id.recyclerView_item_nav);
        assertEquals(8, nav.getAdapter().getItemCount());   // block 52, limit 8
        assertEquals("周公解梦", text(nav.getChildAt(5), R.id.tv_nav_name));
        assertWeb(tap(nav.getChildAt(5)), PAGE + "5206.html", "测算");

        assertWeb(tap(list.getChildAt(2).findViewById(R.id.iv_hot_5)), PAGE + "5305.html", "测算");

        assertEquals("精选测算", text(list.getChildAt(3), R.id.tv_cs_emotion_title));
        RecyclerView chosen = list.getChildAt(3).findViewById(R.id.recyclerView_emotion);
        assertWeb(tap(chosen.getChildAt(1)), PAGE + "5402.html", "测算");
        assertEquals("综合测算", text(list.getChildAt(4), R.id.tv_cs_emotion_title));
        RecyclerView all = list.getChildAt(4).findViewById(R.id.recyclerView_emotion);
        assertEquals(4, all.getAdapter().getItemCount());   // block 55, limit 4
        Intent page = tap(all.getChildAt(3));
        assertWeb(page, PAGE + "5504.html", "测算");
        assertEquals("适合的职业", page.getStringExtra("title"));   // the item's title goes with the page
    }

    @Test
    public void gridsOpenTheItemsTheyShowAfterNewData() {
        ListView list = openCsTab();
        // a refresh whose nav block has lost its first item
        JsonObject blocks = ContentServer.data("getlist");
        JsonArray nav = blocks.getAsJsonArray("52");
        JsonArray shorter = nav.deepCopy();
        shorter.remove(0);
        blocks.add("52", shorter);
        try {
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
            // Calling setRefreshing does not invoke the listener, so the listener the layout holds
            // is taken by reflection and called directly.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
            Screens.idle(1500);
        } finally {
            // Restores block 52 even if the refresh fails, so later tests see the full nav block.
            blocks.add("52", nav);
        }
        RecyclerView grid = list.getChildAt(1).findViewById(R.id.recyclerView_item_nav);
        // After the refresh, the first cell shows what was the second item, and tapping it must
        // open that item's page, 5202, not the one the cell held before.
        assertEquals("姻缘合婚", text(grid.getChildAt(0), R.id.tv_nav_name));
        assertWeb(tap(grid.getChildAt(0)), PAGE + "5202.html", "测算");

        // the 精选测算 row's view taken for the 综合测算 row, as the list recycles it
        list.getAdapter().getView(4, list.getChildAt(3), list);
        Screens.idle(300);
        RecyclerView chosen = list.getChildAt(3).findViewById(R.id.recyclerView_emotion);
        // The reused row now shows the 综合测算 items, and its second cell must open block 55's page,
        // not block 54's.
        assertWeb(tap(chosen.getChildAt(1)), PAGE + "5502.html", "测算");
    }

    @Test
    public void webPageLoadsDialsAndShowsErrorPage() {
        ListView list = openCsTab();
        // Screens.start launches the intent the hot block's first image started.
        WebActivity web = Screens.start(tap(list.getChildAt(2).findViewById(R.id.iv_hot_1)));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals(PAGE + "5301.html", shadowOf(view).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.layout_header).getVisibility());
        assertEquals("测算", text(web.getWindow().getDecorView(), R.id.tv_header_title));
        click(web.findViewById(R.id.iv_header_right));
        // The header's right button opens a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());   // the share dialog

        WebViewClient client = shadowOf(view).getWebViewClient();
        // A tel: url is taken over by the client, which returns true and starts a dial intent for
        // the same number instead of loading it.
        assertTrue(client.shouldOverrideUrlLoading(view, "tel:4008001234"));
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // A load error shows the error layout and hides the WebView.
        client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "unreachable", PAGE + "5301.html");
        assertEquals(View.VISIBLE, web.findViewById(R.id.layout_error_page).getVisibility());
        assertEquals(View.GONE, view.getVisibility());

        // a page opened without a header (the push and deep-link way)
        WebActivity bare = Screens.start(new Intent(web, WebActivity.class).putExtra("jumpUrl", PAGE + "x.html"));
        assertEquals(View.GONE, bare.findViewById(R.id.layout_header).getVisibility());
        assertEquals(PAGE + "x.html", shadowOf((WebView) bare.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
