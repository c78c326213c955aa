/*
 * Robolectric tests start the app the way a user does, from the launcher intent or from a txyyyc
 * deep link, and follow each screen it opens. Tests idle the main looper with Screens.idle so that
 * the splash's timed jump and other posted work can run. They read and seed the stored profile and
 * version through PreferenceUtils. launcher and firstScreenWithStoredVersion start the splash,
 * storeProfile seeds a birth date, and shown, pressBack, tap and find inspect or drive the
 * screens. Results from screens started for a result are handed back by hand with receiveResult,
 * because the tests do not finish activities for real.
 */
package com.tx.yyyc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;

import com.dh.commonlibrary.utils.PreferenceUtils;
import com.tx.yyyc.WithContentServer;
import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.GuideActivity;
import com.tx.yyyc.activity.MainActivity;
import com.tx.yyyc.activity.SplashActivity;
import com.tx.yyyc.activity.UserInfoInputActivity;
import com.tx.yyyc.activity.WebActivity;
import com.tx.yyyc.fragment.CsFragment;
import com.tx.yyyc.fragment.QiFuFragment;
import com.tx.yyyc.fragment.YsFragment;
import com.tx.yyyc.host.ContentServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Jobs of the start: first launch (guide, profile entry, main), later launches, main's tabs and back, the txyyyc link. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest extends WithContentServer {

    @Test
    public void firstLaunchShowsGuideThenProfileEntryThenFortuneTab() {
        // A fresh install with no stored version or profile, so the splash leads to the guide.
        SplashActivity splash = Screens.start(launcher());
        Screens.idle(1500);
        GuideActivity guide = Screens.next(splash);
        ViewPager pager = guide.findViewById(R.id.bootpage_pager);
        View enter = guide.findViewById(R.id.iv_guide_enter);
        // Four guide pages. The enter button stays hidden on the page at index 2 and is tapped
        // once the last page, index 3, is current.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        Screens.idle(300);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(3);
        Screens.idle(300);
        tap(guide, R.id.iv_guide_enter);

        MainActivity main = Screens.next(guide);
        // peek leaves the intent queued so Screens.next can still take it, and the intent is kept
        // so the entry's result can be routed back to main later.
        Intent entryIntent = shadowOf(main).peekNextStartedActivity();
        UserInfoInputActivity entry = Screens.next(main);
        // Completing with no name is refused with a toast, and the entry screen stays open.
        tap(entry, R.id.tv_info_dialog_complete);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(entry.isFinishing());

        ((EditText) entry.findViewById(R.id.et_info_dialog_username)).setText("张三");
        tap(entry, R.id.tv_info_dialog_birthday);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The DatePicker is found inside the dialog's views. Calendar.MAY is month 4 counted from
        // 0, yet month 5 is asserted below, so the stored month counts from 1.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1990, Calendar.MAY, 3);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Choosing female is stored as gender 1.
        tap(entry, R.id.layout_gender_female);
        tap(entry, R.id.tv_info_dialog_complete);
        assertTrue(entry.isFinishing());
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        assertEquals("张三", prefs.getString("nickname"));
        assertEquals(1990, prefs.getInt("year"));
        assertEquals(5, prefs.getInt("month"));
        assertEquals(3, prefs.getInt("day"));
        assertEquals(1, prefs.getInt("gender"));

        // Robolectric does not route results on its own. Main gets the entry's result code and
        // intent here and shows the fortune tab after idling.
        shadowOf(main).receiveResult(entryIntent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        Screens.idle(1000);
        assertTrue(shown(main) instanceof YsFragment);
    }

    @Test
    public void laterLaunchGoesToMainUnlessTheMajorVersionRose() {
        // Sets the installed version to 2.3.0 for the three launches below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.tx.yyyc").versionName = "2.3.0";
        // The same stored version leads to main. A stored 1.9.0, an older major, leads to the
        // guide and overwrites the stored version with 2.3.0. A stored 2.1.0 differs only in the
        // minor part and leads to main.
        assertEquals(MainActivity.class.getName(), firstScreenWithStoredVersion("2.3.0"));
        assertEquals(GuideActivity.class.getName(), firstScreenWithStoredVersion("1.9.0"));
        assertEquals("2.3.0", PreferenceUtils.getInstance().getString("version"));
        assertEquals(MainActivity.class.getName(), firstScreenWithStoredVersion("2.1.0"));
    }

    @Test
    public void splashLeftEarlyOpensTheNextScreenOnceOrNotAtAll() {
        // left and back within the 2 s: the next screen opens on return, and only then
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        splash.pause().stop();
        Screens.idle(500);
        splash.restart().resume();
        // The guide opens on return. getNextStartedActivity takes the start off the queue, so the
        // null after 2500 ms more shows it was not started a second time.
        assertEquals(GuideActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        Screens.idle(2500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // back during the splash: nothing opens after it has gone
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        // Back pressed and the splash destroyed before its time; idling past the delay must start
        // nothing.
        left.get().onBackPressed();
        left.pause().stop().destroy();
        Screens.idle(2500);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void mainTabsSwitchAndBackTwiceLeaves() {
        // With a birth date and a version stored, the splash goes straight to main, without the
        // guide or the profile entry.
        storeProfile();
        PreferenceUtils.getInstance().putString("version", "1.0.0");
        SplashActivity splash = Screens.start(launcher());
        Screens.idle(1500);
        MainActivity main = Screens.next(splash);
        assertTrue(shown(main) instanceof YsFragment);
        tap(main, R.id.guide_qifu);
        assertTrue(shown(main) instanceof QiFuFragment);
        tap(main, R.id.guide_cs);
        assertTrue(shown(main) instanceof CsFragment);
        tap(main, R.id.guide_yunshi);
        assertTrue(shown(main) instanceof YsFragment);

        // The first back only shows the exit toast; the second finishes main.
        pressBack(main);
        assertEquals(main.getString(R.string.s_exit_process), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void txyyycLinkOpensTheWebPage() {
        storeProfile();
        // The link's data carries JSON with type 1 and a page on the local content server. Main
        // handles the link and starts WebActivity, which must load that url.
        String url = "http://127.0.0.1:" + ContentServer.PORT + "/page/1";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("txyyyc://{\"type\":\"1\",\"url\":\"" + url + "\"}"))
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        WebActivity web = Screens.next(Screens.start(link));
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /**
     * Each call starts a fresh splash after storing the given version, idles past its delay and
     * returns the class name of the screen it started. It fails with a NullPointerException if
     * nothing was started.
     */
    private static String firstScreenWithStoredVersion(String version) {
        PreferenceUtils.getInstance().putString("version", version);
        SplashActivity splash = Screens.start(launcher());
        Screens.idle(1500);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Only a birth date, no name or gender. The tests that call it expect main to open without the
     * profile entry.
     */
    private static void storeProfile() {
        PreferenceUtils prefs = PreferenceUtils.getInstance();
        prefs.putInt("year", 1990);
        prefs.putInt("month", 5);
        prefs.putInt("day", 3);
    }

    /** The one visible fragment in main's container. */
    private static Fragment shown(MainActivity main) {
        // The assertion fails if a second fragment is visible. Null is returned when none is.
        Fragment visible = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                assertEquals(null, visible);
                visible = f;
            }
        }
        return visible;
    }

    /**
     * Both halves of a key press are sent, as a real back press would send them.
     */
    private static void pressBack(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A person's tap: ButterKnife takes the next click only after the main looper has run. */
    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        Screens.idle(100);
    }

    /**
     * Depth-first search that returns the first view of the given type, the root included, or null
     * when there is none. The loop condition checks for ViewGroup on every pass, so leaf views
     * skip the loop.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
