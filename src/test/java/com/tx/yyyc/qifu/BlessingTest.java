/*
 * Tests the 我的祈福 screen opened from the 祈福 tab: its list of prayer records, writing a blessing,
 * redeeming a wish, paging, and the reminder the main screen posts. Records go straight into the
 * database through QiFu.record, and child screens' results return through QiFu.back. Banked days
 * live in the total_delete preference; in the redeem test, three redeemed days add 3 × 20.
 */
package com.tx.yyyc.qifu;

import static com.tx.yyyc.qifu.QiFu.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dh.commonlibrary.utils.PreferenceUtils;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.helper2.RecordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 我的祈福: its records, writing a blessing, redeeming it, and the 81-day reminder. */
@RunWith(RobolectricTestRunner.class)
public class BlessingTest {

    /**
     * Set by openMyBlessings, which each test calls before reading the list.
     */
    private Activity my;

    private void openMyBlessings() {
        Activity main = openTab();
        main.findViewById(R.id.layout_go_to_mybless).performClick();
        my = Screens.next(main);
    }

    private RecyclerView rows() {
        return my.findViewById(R.id.recyclerView_blessing);
    }

    private int progress(int position) {
        // Scrolls first because an off-screen row has no view holder to read.
        rows().scrollToPosition(position);
        Screens.idle(100);
        View row = rows().findViewHolderForAdapterPosition(position).itemView;
        // Returns the resource id the progress image was created from, for comparison with mipmap
        // ids.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_my_bless_progress)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aWrittenBlessingTurnsTheButtonToRedeemAndRedeemingBanksItsDays() {
        // 40 is already banked before any redemption.
        PreferenceUtils.getInstance().putInt("total_delete", 40);
        record("财神赵公明", "god_zhaogongming", 0, false, 1);
        record("观世音菩萨", "god_guanyin", 2, true, 2);
        openMyBlessings();
        // Row 0 is 观世音菩萨, the record with the larger updateTime, and the row's button reads 去祈福
        // until a blessing is written.
        find(rows().getChildAt(0), "去祈福").performClick();
        Activity input = Screens.next(my);
        // Saving with empty content only shows a toast and keeps the input screen open.
        input.findViewById(R.id.tv_header_right).performClick();
        Screens.idle(300);
        assertEquals("请输入祈福内容", ShadowToast.getTextOfLatestToast());
        ((EditText) input.findViewById(R.id.et_bless_input)).setText("愿家人平安");
        ((EditText) input.findViewById(R.id.et_bless_input_yuanzhu)).setText("小美");
        input.findViewById(R.id.tv_header_right).performClick();
        Screens.idle(300);
        // Confirming the dialog finishes the input screen, so its result can be handed back.
        tapInDialog("确定");
        back(my, input);
        QiFuRecord stored = RecordDao.queryQiFuByGodName("观世音菩萨").get(0);
        assertEquals("愿家人平安 小美", stored.getQf_content() + " " + stored.getYuanzhu());

        // After a blessing is written, that row's button reads 去还愿.
        find(rows(), "去还愿").performClick();
        Activity backWish = Screens.next(my);
        assertEquals("观世音菩萨", text(root(backWish), R.id.tv_back_wish_name));
        backWish.findViewById(R.id.tv_back_wish_confirm).performClick();
        back(my, backWish);
        // Redeeming deletes the record, so only the unprayed god's row remains.
        assertEquals(1, rows().getAdapter().getItemCount());
        assertFalse(RecordDao.hasQiFuByGodName("观世音菩萨"));
        // A record made 2 days ago counts as 3 days, because the creation day is included. At 20
        // each, 40 + 60 = 100.
        assertEquals(40 + 3 * 20, PreferenceUtils.getInstance().getInt("total_delete", 0)); // 3 days × 20
    }

    @Test
    public void recordsNewestFirstPagedWithProgressByDays() {
        // Twelve records whose updateTime grows with the index, so the last ones are the newest. A
        // record made n days ago counts as n + 1 days.
        int[] daysAgo = {0, 0, 0, 0, 0, 0, 0, 0, 25, 26, 53, 80};
        for (int i = 0; i < daysAgo.length; i++) {
            record("神" + i, "god_mile", daysAgo[i], true, 1000 + i);
        }
        openMyBlessings();
        // The first page shows 10 of the 12 records.
        assertEquals(10, rows().getAdapter().getItemCount());
        // Row 0 is the newest record, made 80 days ago, which counts as 81 days.
        assertEquals("累计祈福 81 天", text(rows().getChildAt(0), R.id.tv_total));
        // Progress steps by days. Row 0 at 81 days shows progress3, row 1 at 54 shows progress2,
        // row 2 at 27 shows progress1, and row 3 at 26 shows the plain icon.
        assertEquals(R.mipmap.icon_qifu_progress3, progress(0));
        assertEquals(R.mipmap.icon_qifu_progress2, progress(1));
        assertEquals(R.mipmap.icon_qifu_progress1, progress(2));
        assertEquals(R.mipmap.icon_mybless, progress(3));

        TwinklingRefreshLayout refresh = my.findViewById(R.id.refreshLayout);
        refresh.startLoadMore();
        Screens.idle(300);
        // The first load-more brings the last two records. A second load-more adds nothing and
        // toasts the no-more-data text.
        assertEquals(12, rows().getAdapter().getItemCount());
        refresh.startLoadMore();
        Screens.idle(300);
        assertEquals(12, rows().getAdapter().getItemCount());
        assertEquals(my.getString(R.string.s_no_more_data), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withNoRecordsTheEmptyStateInvitesAGod() {
        openMyBlessings();
        // With no records stored, the empty-state layout is visible.
        assertEquals(View.VISIBLE, my.findViewById(R.id.layout_no_qifu).getVisibility());
        my.findViewById(R.id.tv_to_shenming).performClick();
        Activity list = Screens.next(my);
        // The introduction's result makes the list open the altar, which Screens.next then picks
        // up.
        invite(list, "太上老君");
        Activity altar = Screens.next(list);
        assertEquals(2, ((ViewPager) altar.findViewById(R.id.viewPager)).getAdapter().getCount());
        // The 我的祈福 list already shows the new record without any result handed back to it.
        assertEquals(1, rows().getAdapter().getItemCount());
        assertEquals(View.GONE, my.findViewById(R.id.layout_no_qifu).getVisibility());

        // a second god invited on that altar reaches 我的祈福 too
        altar.findViewById(R.id.tv_gongfeng_god).performClick();
        list = Screens.next(altar);
        invite(list, "玉皇大帝");
        back(altar, list);
        // A god invited later on that altar also reaches 我的祈福, making two rows.
        assertEquals(2, rows().getAdapter().getItemCount());
    }

    @Test
    public void mainRemindsOfRecordsPrayed81Days() {
        // Made 80 days ago and prayed, this record counts 81 days. The 79-day one counts only 80,
        // and the 100-day one is unprayed, so only this one gets a notification.
        record("观世音菩萨", "god_guanyin", 80, true, 1);
        record("弥勒佛", "god_mile", 79, true, 2);
        record("药师佛", "god_yaoshifo", 100, false, 3);
        Activity main = openTab();
        List<Notification> shown = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("您向观世音菩萨祈福已满81天，可以去还愿了", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
