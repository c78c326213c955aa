package com.tx.yyyc.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import com.tx.yyyc.R;
import com.tx.yyyc.Screens;
import com.tx.yyyc.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Stand-in for the phone's launcher (Robolectric is the host): starts the content server, launches
 * SplashActivity as the home screen does and follows the screens the app opens by itself, acting as a
 * person where a screen waits for one (guide's enter button, the profile form, main's tabs). Each
 * screen is written to target/screens/NN-Name.png (the build dir's screens/). Run: mvn -q test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private final File dir = new File(System.getProperty("build.dir", "target"), "screens");
    private int shot;

    @Test
    public void launch() throws IOException {
        ContentServer.start();
        try {
            dir.mkdirs();
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SplashActivity.class));
            Activity splash = Screens.start(launch);
            write(splash, "");
            Screens.idle(1500);

            Activity guide = Screens.next(splash);
            write(guide, "");
            ViewPager pager = guide.findViewById(R.id.bootpage_pager);
            for (int page = 1; page < pager.getAdapter().getCount(); page++) {
                pager.setCurrentItem(page);
                Screens.idle(500);
            }
            write(guide, "-last");
            guide.findViewById(R.id.iv_guide_enter).performClick();

            Activity main = Screens.next(guide);
            Intent profileIntent = shadowOf(main).getNextStartedActivity();
            Activity profile = Screens.start(profileIntent);
            write(profile, "");
            ((EditText) profile.findViewById(R.id.et_info_dialog_username)).setText("张三");
            profile.findViewById(R.id.tv_info_dialog_birthday).performClick();
            AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
            find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(1990, Calendar.MAY, 3);
            Screens.idle(300);
            write(profile, picker.getWindow().getDecorView(), "-picker");
            picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
            profile.findViewById(R.id.layout_gender_female).performClick();
            Screens.idle(300);
            write(profile, "-filled");
            profile.findViewById(R.id.tv_info_dialog_complete).performClick();
            shadowOf(main).receiveResult(profileIntent, shadowOf(profile).getResultCode(),
                    shadowOf(profile).getResultIntent());
            Screens.idle(3000);
            write(main, "-yunshi");
            main.findViewById(R.id.guide_qifu).performClick();
            Screens.idle(3000);
            write(main, "-qifu");
            main.findViewById(R.id.guide_cs).performClick();
            Screens.idle(3000);
            write(main, "-cs");
        } finally {
            ContentServer.stop();
        }
    }

    private void write(Activity activity, String suffix) throws IOException {
        write(activity, activity.getWindow().getDecorView(), suffix);
    }

    private void write(Activity activity, View view, String suffix) throws IOException {
        String name = activity.getClass().getSimpleName() + suffix;
        System.out.println(name);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(dir, String.format("%02d-%s.png", ++shot, name)))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
