/*
 * Checks MainActivity's 祈福 tab against the content server: the avatar chosen by the stored gender,
 * the total value, and the navigation grid built from the server's block 69 with a local 许愿树 item
 * added. It also checks the ad list and where a tap on each kind of item leads. The second test
 * empties the server's navigation block to show that the local item still appears.
 */
package com.tx.yyyc.qifu;

import static com.tx.yyyc.qifu.QiFu.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.dh.commonlibrary.utils.PreferenceUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tx.yyyc.WithContentServer;
import com.tx.yyyc.R;
import com.tx.yyyc.activity.MainActivity;
import com.tx.yyyc.activity.WishTreeActivity;
import com.tx.yyyc.host.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The 祈福 tab: avatar, 祈福总值, the nav grid with 许愿树, the ad rows, and where their taps go. */
@RunWith(RobolectricTestRunner.class)
public class QiFuTabTest extends WithContentServer {

    @Test
    public void tabShowsTotalNavAndAdsAndOpensThem() {
        // 40 days' worth already banked in the preference.
        PreferenceUtils.getInstance().putInt("total_delete", 40);
        record("观世音菩萨", "god_guanyin", 2, true, 1);
        MainActivity main = openTab();
        ImageView avatar = main.findViewById(R.id.iv_qf_user_avatar);
        // The gender 1 stored by openTab selects the female default avatar.
        assertEquals(R.mipmap.icon_default_avatar_female, shadowOf(avatar.getDrawable()).getCreatedFromResId());
        assertEquals("祈福总值：100", text(root(main), R.id.tv_qf_total_value)); // 40 banked + 3 days × 20

        RecyclerView grid = main.findViewById(R.id.recyclerView_qf_nav);
        assertEquals(5, grid.getAdapter().getItemCount()); // four from the server, 许愿树 before the last
        // 许愿树 sits at index 3, ahead of the server's fourth item.
        assertEquals("许愿树", text(grid.getChildAt(3), R.id.tv_nav_sub));
        ListView list = main.findViewById(R.id.listView_qf);
        assertEquals(1 + 1 + 3, list.getAdapter().getCount()); // header, nav row, three ads

        tapItem(grid, "开运符");
        // Server nav items open a web screen that is given the item's jumpUrl and the 祈福 header
        // title.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("http://127.0.0.1:18080/page/6902.html", web.getStringExtra("jumpUrl"));
        assertEquals("祈福", web.getStringExtra("headerTitle"));
        // Ad rows open their page through the same jumpUrl extra.
        tapItem(list, "心诚则灵：祈福的讲究");
        assertEquals("http://127.0.0.1:18080/page/6701.html", shadowOf(main).getNextStartedActivity().getStringExtra("jumpUrl"));
        tapItem(grid, "许愿树");
        // The local 许愿树 item opens WishTreeActivity directly rather than a web page.
        assertEquals(WishTreeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyNavBlockStillShowsTheWishTree() {
        // Edits the object the server answers from, so the next response carries the change; block
        // 69 feeds the nav grid.
        JsonObject blocks = ContentServer.data("getlist");
        JsonArray nav = blocks.getAsJsonArray("69");
        // With block 69 empty, 许愿树 is the grid's only item, at index 0.
        blocks.add("69", new JsonArray());
        try {
            RecyclerView grid = openTab().findViewById(R.id.recyclerView_qf_nav);
            assertEquals(1, grid.getAdapter().getItemCount());
            assertEquals("许愿树", text(grid.getChildAt(0), R.id.tv_nav_sub));
        } finally {
            // Restored in finally so the shared server data is put back even when an assertion
            // fails.
            blocks.add("69", nav);
        }
    }
}
