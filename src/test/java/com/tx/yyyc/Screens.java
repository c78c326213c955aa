package com.tx.yyyc;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.time.Duration;

/** Runs screens as the phone does: lets the main looper and the app's network threads work, follows started screens. */
public final class Screens {

    private Screens() {
    }

    /** Lets time pass on the main looper in small steps, with real time between them for OkHttp's threads. */
    public static void idle(long millis) {
        // Time advances in 100 ms steps, so a value that is not a multiple of 100 rounds up:
        // idle(150) advances 200 ms. Zero advances nothing.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // Real sleep gives background threads time to post their results to the looper
                // before the next step. idle(1000) therefore costs about 200 ms of wall time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Creates, starts and resumes the screen the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Intent intent) {
        try {
            // The intent must name an explicit component; a null component throws here.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            // Lets work posted after resume, including network loads, finish before the screen is
            // handed back.
            idle(1000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen that {@code from} started last. */
    public static <T extends Activity> T next(Activity from) {
        // Each call consumes one started intent, so repeated calls return the following ones.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started from " + from.getClass().getSimpleName(), intent);
        return start(intent);
    }
}
