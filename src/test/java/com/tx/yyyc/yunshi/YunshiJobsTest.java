/*
 * Robolectric tests of the 运势 tab for a fixed profile: the home list, the fortune detail, the bazi
 * analysis, editing the profile and changing the avatar. openHome stores the profile in
 * PreferenceUtils, starts MainActivity and returns the home ListView. Its helpers text, click, tap
 * and assertWeb are also used by CsWebJobsTest. The usual path is click to tap and run the main
 * looper, tap to read the screen that was started, and Screens.start to launch that intent as the
 * next screen. Screens started for a result get their result back by hand through receiveResult.
 * The refresh test changes the server's fortune JSON in place and sets it back afterwards.
 */
package com.tx.yyyc.yunshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.dh.commonlibrary.utils.PreferenceUtils;
import com.google.gson.JsonObject;
import com.tx.yyyc.WithContentServer;
import com.tx.yyyc.MyApplication;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.BaziAnalysisActivity;
import com.tx.yyyc.activity.CameraActivity;
import com.tx.yyyc.activity.GongFengGodActivity;
import com.tx.yyyc.activity.ImageCropActivity;
import com.tx.yyyc.activity.MainActivity;
import com.tx.yyyc.activity.TakePictureActivity;
import com.tx.yyyc.activity.UserInfoModifyActivity;
import com.tx.yyyc.activity.WebActivity;
import com.tx.yyyc.activity.YsDetailActivity;
import com.tx.yyyc.bean.ImageItem;
import com.tx.yyyc.bean.QiFuRecord;
import com.tx.yyyc.host.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/**
 * Jobs of the 运势 tab (profile 1990-05-03 14:30, 金牛座): the home list, the fortune detail, the bazi
 * analysis, editing the profile and changing the avatar.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w400dp-h2400dp")
public class YunshiJobsTest extends WithContentServer {

    /** Stores the profile and opens the app's main screen on its 运势 tab; returns the home list. */
    static ListView openHome() {
        // Keys and values are paired by index: month 5 is May counted from 1, and gender 1 is the
        // female choice, which the screens show as 女 and 美女.
        String[] keys = {"year", "month", "day", "hour", "minute", "gender"};
        int[] values = {1990, 5, 3, 14, 30, 1};
        for (int i = 0; i < keys.length; i++) {
            PreferenceUtils.getInstance().putInt(keys[i], values[i]);
        }
        PreferenceUtils.getInstance().putString("nickname", "小美");
        MainActivity main = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The first fragment in main's manager is taken to be the 运势 fragment.
        Fragment ys = main.getSupportFragmentManager().getFragments().get(0);
        return ys.getView().findViewById(R.id.listView_ys);
    }

    /**
     * Reads a TextView's text from the activity's whole window.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Throws ClassCastException if the view with that id is not a TextView.
     */
    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the main looper run (ButterKnife takes the next tap only after that). */
    static void click(View view) {
        view.performClick();
        // Runs the tasks posted to the main looper, so the tapped handler's work and the next
        // screen's start are done before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and returns the screen it started. */
    static Intent tap(View view) {
        click(view);
        // The tapped view's context is the activity that started the screen.
        // getNextStartedActivity removes that start from its queue and returns null when nothing
        // was started.
        Activity activity = (Activity) view.getContext();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Checks that the intent opens WebActivity with the given jumpUrl and headerTitle extras.
     */
    static void assertWeb(Intent intent, String url, String header) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("jumpUrl"));
        assertEquals(header, intent.getStringExtra("headerTitle"));
    }

    /**
     * The base of the content server's page urls; the page name joins a block number and the
     * item's position counted from 1.
     */
    private static final String PAGE = "http://127.0.0.1:18080/page/";

    @Test
    public void homeShowsProfileFortuneBlocksAndPrayerCard() throws Exception {
        ListView list = openHome();
        View user = list.getChildAt(0);
        // The nickname followed by the title for gender 1.
        assertEquals("小美美女", text(user, R.id.tv_username));
        // The birth line shows the hour only, not the 30 minutes.
        assertEquals("1990年5月3日 14时", text(user, R.id.tv_birth));
        assertEquals("喜用神水", text(user, R.id.tv_xiyongshen));
        ViewGroup tags = user.findViewById(R.id.myViewGroup);
        assertEquals(4, tags.getChildCount());   // 戊辰日: 稳重，守信，包容，有抱负
        View today = list.getChildAt(1);   // taurus today: 90 / love 81 / 金色 / 2
        assertEquals("90分", text(today, R.id.tv_today_ys_score));
        assertEquals(81, ((ProgressBar) today.findViewById(R.id.progressbar_emotion)).getProgress());
        assertEquals("金色 2", text(today, R.id.tv_color) + " " + text(today, R.id.tv_lucky_number));
        assertEquals("金牛座", text(today, R.id.tv_xingzuo));
        // No prayer record exists yet, so the card invites the user to pray.
        assertEquals("今日未祈福", text(list.getChildAt(3), R.id.tv_go_to_qf));
        assertEquals(7 + 1, list.getChildCount());   // 4 rows, 3 ads of block 72, footer
        assertEquals("你的事业贵人是谁", text(list.getChildAt(6), R.id.tv_ad_title));

        // pull to refresh: the earliest record (prayed for 3 days) and a changed fortune come in
        record("财神", System.currentTimeMillis());
        QiFuRecord earliest = record("观音菩萨", System.currentTimeMillis() - 60 * 3600000L);
        // The earlier record gets all five offering images and is saved again.
        earliest.setFlower_image_name("a");
        earliest.setCandle_image_name("b");
        earliest.setCup_image_name("c");
        earliest.setFruit_image_name("d");
        earliest.setXiangtan_image_name("e");
        earliest.save();
        // The served taurus score is set to 55 for the refresh and back to 90 once it has been
        // answered. Other tests expect 90, and the reset is not in a finally block.
        JsonObject taurus = ContentServer.data("yunshi").getAsJsonObject("taurus").getAsJsonObject("today");
        taurus.addProperty("synthesize", "55");
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) list.getParent();
        // The refresh state is set by hand, since setRefreshing does not call the listener. The
        // assertFalse below checks that the refresh handler turns the state off when the data is
        // in.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Screens.idle(1500);
        taurus.addProperty("synthesize", "90");
        assertFalse(refresh.isRefreshing());
        assertEquals("55分", text(list.getChildAt(1), R.id.tv_today_ys_score));
        View card = list.getChildAt(3);
        assertEquals("观音菩萨", text(card, R.id.tv_qf_title));
        assertEquals("已供奉了3天，已祈福3天", text(card, R.id.tv_qf_subtitle));
        assertEquals("保佑方向：平安", text(card, R.id.tv_qf_fangxiang));
        // The record made now makes today count as prayed.
        assertEquals("今日已祈福", text(card, R.id.tv_go_to_qf));

        // Each home row opens its own screen: the chart analysis, the fortune detail, two web
        // pages and the shrine of the god on the card.
        assertEquals(BaziAnalysisActivity.class.getName(),
                tap(user.findViewById(R.id.tv_mingpan_fenxi)).getComponent().getClassName());
        assertEquals(YsDetailActivity.class.getName(), tap(today).getComponent().getClassName());
        assertWeb(tap(list.getChildAt(2)), PAGE + "6301.html", "运势");
        assertEquals(GongFengGodActivity.class.getName(), tap(card).getComponent().getClassName());
        assertWeb(tap(list.getChildAt(4)), PAGE + "7201.html", "运势");
    }

    /**
     * The fixed type 平安 is what the card's 保佑方向 line shows.
     */
    private static QiFuRecord record(String god, long created) {
        QiFuRecord record = new QiFuRecord();
        record.setGod_name(god);
        record.setGod_image_name("icon_wenhao");
        record.setQf_type("平安");
        record.setCreateTimeL(created);
        record.save();
        return record;
    }

    @Test
    public void fortuneDetailShowsTheFourTabs() {
        // The fortune row starts YsDetailActivity, launched here for real.
        YsDetailActivity detail = Screens.start(tap(openHome().getChildAt(1)));
        assertEquals("小美 美女", text(detail, R.id.tv_nickname) + " " + text(detail, R.id.tv_gender));
        // The pillars for the profile stored by openHome.
        assertEquals("庚午年庚辰戊辰未时", text(detail, R.id.tv_jinian));

        View today = page(detail, 0);   // taurus today: 90, fortune 63
        assertEquals("今日详解", text(today, R.id.tv_xiangjie_title));
        assertEquals("90分", text(today, R.id.tv_today_ys_score));
        assertEquals("63分", text(today, R.id.tv_1_1));
        assertTrue(text(today, R.id.tv_caiwei).matches("转运财位：\\S+"));   // the day's, from zoushi.db
        assertTrue(text(today, R.id.tv_jixiangse).matches("吉祥色：\\S+色"));
        // The first row of the detail container holds three items, and its first opens page 6601.
        ViewGroup row = (ViewGroup) ((ViewGroup) today.findViewById(R.id.layout_ys_detail_container)).getChildAt(0);
        assertEquals(3, row.getChildCount());
        assertWeb(tap(row.getChildAt(0)), PAGE + "6601.html", "运势");

        ViewGroup tabs = detail.findViewById(R.id.tabLayout);
        // The tab at index 1 shows the next day's fortune, 74 points.
        click(tabs.getChildAt(1));
        assertEquals("74分", text(page(detail, 1), R.id.tv_today_ys_score));

        click(tabs.getChildAt(2));
        View week = page(detail, 2);
        // The chart keeps each score as the served value times ten.
        assertEquals("61 90 59 91", scores(week));   // taurus week: 6.1 9.0 5.9 9.1
        assertTrue(text(week, R.id.tv_week_health_explain).endsWith("注意肩颈和腰背的放松，久坐后记得起身走动。"));
        // The week's health text can be tapped.
        assertTrue(week.findViewById(R.id.tv_week_health_explain).hasOnClickListeners());
        click(tabs.getChildAt(3));
        View month = page(detail, 3);
        assertEquals("75 84 92 84", scores(month));   // taurus month: 7.5 8.4 9.2 8.4
        assertTrue(text(month, R.id.tv_week_love_explain).endsWith("单身者桃花渐旺，多参加聚会能遇到谈得来的人。"));
    }

    /** What MonthYSView draws: health, work, love, fortune. */
    private static String scores(View page) {
        View chart = page.findViewById(R.id.monthYsView_week);
        return ReflectionHelpers.getField(chart, "healthPercent") + " " + ReflectionHelpers.getField(chart, "workPercent")
                + " " + ReflectionHelpers.getField(chart, "lovePercent") + " " + ReflectionHelpers.getField(chart, "fortunePercent");
    }

    @Test
    public void baziAnalysisShowsPillarsTagsAndZongyun() {
        // Reached from the user row's 命盘分析 link.
        BaziAnalysisActivity bazi = Screens.start(tap(openHome().getChildAt(0).findViewById(R.id.tv_mingpan_fenxi)));
        assertEquals("八字命运分析", text(bazi, R.id.tv_header_title));
        assertEquals("1990年5月3日14时", text(bazi, R.id.tv_birthday));
        assertEquals("庚午年庚辰戊辰未时", text(bazi, R.id.tv_jinian));
        assertEquals("有抱负", text(bazi, R.id.tv_bazi_feature4));
        // Only four feature tags are shown for this day pillar, so the fifth is hidden.
        assertEquals(View.GONE, bazi.findViewById(R.id.tv_bazi_feature5).getVisibility());
        ViewGroup cards = bazi.findViewById(R.id.layout_bazifenxi_container);
        assertEquals(5, cards.getChildCount());
        assertEquals("戊辰日先天总运", text(cards.getChildAt(0), R.id.tv_title));
        assertTrue(text(cards.getChildAt(0), R.id.tv_explain).contains("生性稳重、守信、包容"));
        // The first card, the day pillar's overall fortune, hides its score layout; the later
        // cards show a score such as 事业运：N分.
        assertEquals(View.GONE, cards.getChildAt(0).findViewById(R.id.layout).getVisibility());
        assertTrue(text(cards.getChildAt(1), R.id.tv_score).matches("事业运：\\d+分"));
        ViewGroup ads = bazi.findViewById(R.id.layout_bazifenxi_ad_container);
        // Three ads, the second opening page 6602 with the header 八字分析.
        assertEquals(3, ads.getChildCount());
        assertWeb(tap(ads.getChildAt(1)), PAGE + "6602.html", "八字分析");
    }

    /**
     * Finds the ViewPager's page fragment by the tag FragmentPagerAdapter gives it,
     * android:switcher:<pager id>:<position>. It throws NullPointerException if that page was
     * never created.
     */
    private static View page(FragmentActivity activity, int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_ys + ":" + position).getView();
    }

    @Test
    public void editProfileSavesOnlyOnDoneAndReloadsHome() {
        ListView list = openHome();
        Activity main = (Activity) list.getContext();
        // The user row starts the profile editor for a result; its intent is kept to route the
        // result back to main.
        click(list.getChildAt(0).findViewById(R.id.layout_user_info));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        UserInfoModifyActivity modify = Screens.start(edit);
        // The editor shows the minutes and the gender word.
        assertEquals("1990-5-3 14:30 女", text(modify, R.id.tv_my_birthday) + " " + text(modify, R.id.tv_my_gender));

        click(modify.findViewById(R.id.layout_choose_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_male));
        assertEquals("男", text(modify, R.id.tv_my_gender));

        click(modify.findViewById(R.id.layout_choose_birthday));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view holds a DatePicker first, then a group of hour picker, label,
        // minute picker, label.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) content.getChildAt(0)).updateDate(1988, Calendar.NOVEMBER, 20);
        ((NumberPicker) ((ViewGroup) content.getChildAt(1)).getChildAt(0)).setValue(8);   // hour, label, minute, label
        ((NumberPicker) ((ViewGroup) content.getChildAt(1)).getChildAt(2)).setValue(5);
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // The field pads hour and minute to two digits; the stored values below are 8 and 5.
        assertEquals("1988-11-20 08:05", text(modify, R.id.tv_my_birthday));

        click(modify.findViewById(R.id.layout_input_username));
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_username)).setText("  ");
        click(name.findViewById(R.id.tv_dialog_username_confirm));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(name.isShowing());
        assertEquals("小美", text(modify, R.id.tv_my_username));
        ((EditText) name.findViewById(R.id.et_dialog_username)).setText("阿强阿强阿强阿强阿强");
        click(name.findViewById(R.id.tv_dialog_username_confirm));
        assertFalse(name.isShowing());
        assertEquals("阿强阿强阿强阿强", text(modify, R.id.tv_my_username));

        assertEquals("1990 5 3 14 30 1 小美", stored());   // nothing saved before 完成
        click(modify.findViewById(R.id.tv_header_right));
        assertTrue(modify.isFinishing());
        // Male is stored as gender 0.
        assertEquals("1988 11 20 8 5 0 阿强阿强阿强阿强", stored());

        // Main gets the editor's result and reloads home: the new name with 帅哥, the new birth line
        // and the 天蝎座 fortune.
        shadowOf(main).receiveResult(edit, shadowOf(modify).getResultCode(), shadowOf(modify).getResultIntent());
        Screens.idle(1500);
        assertEquals("阿强阿强阿强阿强帅哥", text(list.getChildAt(0), R.id.tv_username));
        assertEquals("1988年11月20日 8时", text(list.getChildAt(0), R.id.tv_birth));
        assertEquals("65分", text(list.getChildAt(1), R.id.tv_today_ys_score));   // scorpio today
        assertEquals("天蝎座", text(list.getChildAt(1), R.id.tv_xingzuo));
    }

    private static String stored() {
        PreferenceUtils p = PreferenceUtils.getInstance();
        return p.getInt("year") + " " + p.getInt("month") + " " + p.getInt("day") + " " + p.getInt("hour") + " "
                + p.getInt("minute") + " " + p.getInt("gender") + " " + p.getString("nickname");
    }

    @Test
    public void avatarByCameraFromHomeThenByGalleryFromProfile() throws Exception {
        ListView list = openHome();
        Activity main = (Activity) list.getContext();
        // The 祈福 tab is opened once before the avatar changes.
        click(main.findViewById(R.id.guide_qifu));   // the 祈福 tab shows the avatar too
        Screens.idle(1000);
        click(main.findViewById(R.id.guide_yunshi));
        click(list.getChildAt(0).findViewById(R.id.iv_user_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_camera));
        // Choosing the camera starts CameraActivity for a result, which hands back the picture
        // path as IMG_PATH.
        IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        String shot = photo("shot.png");
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("IMG_PATH", shot));
        crop(main, shot);
        // The saved path is kept to show that the later gallery choice is saved to a different
        // file.
        String first = assertSaved(main);
        assertShown(list.getChildAt(0).findViewById(R.id.iv_user_avatar));
        assertShown(main.findViewById(R.id.iv_qf_user_avatar));   // posted to the 祈福 tab

        click(list.getChildAt(0).findViewById(R.id.layout_user_info));
        Intent edit = shadowOf(main).getNextStartedActivityForResult().intent;
        UserInfoModifyActivity modify = Screens.start(edit);
        click(modify.findViewById(R.id.layout_choose_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_photo));
        IntentForResult gallery = shadowOf(modify).getNextStartedActivityForResult();
        assertEquals(TakePictureActivity.class.getName(), gallery.intent.getComponent().getClassName());
        ImageItem picked = new ImageItem();
        picked.imagePath = photo("picked.png");
        shadowOf(modify).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("imageItem", picked));
        crop(modify, picked.imagePath);
        assertShown(modify.findViewById(R.id.iv_my_avatar));
        // The gallery picture is only shown in the editor until 完成 is tapped.
        assertEquals(first, PreferenceUtils.getInstance().getString("avatar"));   // not saved before 完成
        click(modify.findViewById(R.id.tv_header_right));
        // After 完成, a new avatar path is stored.
        assertNotEquals(first, assertSaved(main));
    }

    /**
     * The stored avatar must lie under the app's files/avatar folder and be a non-empty file.
     */
    private static String assertSaved(Activity main) {
        String avatar = PreferenceUtils.getInstance().getString("avatar");
        assertTrue(avatar.startsWith(main.getFilesDir() + "/avatar/") && new File(avatar).length() > 0);
        return avatar;
    }

    /** The avatar file was loaded into the view (the default avatars are set as resources). */
    private static void assertShown(View view) {
        // A GlideDrawable shows the picture was loaded from the avatar file, not set as a
        // resource.
        assertTrue(((ImageView) view).getDrawable() instanceof GlideDrawable);
    }

    /** A picture file as the camera or gallery screen hands back. */
    private static String photo(String name) throws Exception {
        // A 120 by 90 PNG of one colour in the cache folder; the path is all the camera and
        // gallery results carry.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366CC);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The crop screen the app started next: crops the picture and hands its result back. */
    private static void crop(Activity from, String picture) {
        // The crop screen must be started for a result with the picture's path as extraPath. It is
        // launched, confirmed through its header, and its result is handed back to the screen that
        // started it.
        IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(ImageCropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(picture, started.intent.getStringExtra("extraPath"));
        ImageCropActivity crop = Screens.start(started.intent);
        click(crop.findViewById(R.id.layout_header_right));
        shadowOf(from).receiveResult(started.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Time for the cropped picture to be saved and shown.
        Screens.idle(1000);
    }
}
