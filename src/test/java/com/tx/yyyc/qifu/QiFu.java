package com.tx.yyyc.qifu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dh.commonlibrary.utils.PreferenceUtils;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.MainActivity;
import com.tx.yyyc.bean.QiFuRecord;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Shared by the prayer and wish tests: the app's start on the 祈福 tab, results, taps by text, stored records. */
final class QiFu {

    private QiFu() {
    }

    /** MainActivity with a stored profile, switched to the 祈福 tab by its radio button. */
    static MainActivity openTab() {
        PreferenceUtils p = PreferenceUtils.getInstance();
        p.putInt("year", 1990);
        p.putInt("month", 5);
        p.putInt("day", 3);
        p.putInt("hour", 14);
        p.putInt("gender", 1);
        p.putString("nickname", "小美");
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.guide_qifu).performClick();
        // Gives the 祈福 tab time to build its content before the tests find views in it.
        Screens.idle(1500);
        return main;
    }

    /**
     * Requires the child to have finished. Its result code and intent are then delivered to the
     * parent as the result of the request made with the child's intent.
     */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Screens.idle(300);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static TextView find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT also matches text that merely contains the string, ignoring case,
        // hence the exact comparison below.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.equals(((TextView) v).getText().toString())) {
                return (TextView) v;
            }
        }
        // No exact match fails the test, rather than returning a near match.
        throw new AssertionError("nothing shows " + text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tapInDialog(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        Screens.idle(300);
    }

    static void tapItem(View list, String text) {
        View v = find(list, text);
        // Climbs to the list's direct child, the row, so the row's own click handler runs.
        while (v.getParent() != list) {
            v = (View) v.getParent();
        }
        v.performClick();
        Screens.idle(300);
    }

    /** Taps the image of the god of that name in the god list (the name sits under it). */
    static void pickGod(Activity list, String name) {
        // The name sits in a column whose first child holds the god image.
        ViewGroup column = (ViewGroup) find(list.findViewById(R.id.recyclerView_shenming_list), name).getParent();
        ((ViewGroup) column.getChildAt(0)).getChildAt(0).performClick();
    }

    /** In the god list: the god's introduction, 请神供奉, its result handed back to the list. */
    static void invite(Activity list, String god) {
        pickGod(list, god);
        Activity intro = Screens.next(list);
        intro.findViewById(R.id.tv_qingshen).performClick();
        back(list, intro);
    }

    /** A stored prayer record made {@code days} days ago; {@code prayed} sets all five offerings. */
    static QiFuRecord record(String god, String image, int days, boolean prayed, long updateTime) {
        QiFuRecord r = new QiFuRecord();
        r.setGod_name(god);
        r.setGod_image_name(image);
        // The last factor is a long, so the product does not overflow int: 80 days is
        // 6,912,000,000 ms. days * 86400 is still int, which is enough up to 24855 days.
        r.setCreateTimeL(System.currentTimeMillis() - days * 24 * 60 * 60 * 1000L);
        // The displayed time is fixed, while the day counts in these tests follow createTimeL.
        r.setCreateTime("2024-01-01 08:00");
        // The 我的祈福 tests expect the record with the larger updateTime listed first.
        r.setUpdateTime(updateTime);
        // A prayed record has all five offerings filled, with the _1 images.
        if (prayed) {
            r.setFlower_image_name("icon_flower_1");
            r.setCandle_image_name("icon_candle_1");
            r.setCup_image_name("icon_ss_putongssb");
            r.setFruit_image_name("icon_fruit_1");
            r.setXiangtan_image_name("icon_xiangtan_1");
        }
        r.save();
        return r;
    }
}
