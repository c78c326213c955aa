/*
 * Reads and writes ints and strings in one private SharedPreferences file, which is fetched
 * through the application instance on every call.
 */
package com.dh.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dh.commonlibrary.BaseApplication;

/**
 * The app's one preferences file, in the application context.
 */
public class PreferenceUtils {

    private static final String NAME = "app_prefs";
    private static final PreferenceUtils INSTANCE = new PreferenceUtils();

    public static PreferenceUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // Needs BaseApplication.onCreate to have run, since getInstance returns null before then.
        return BaseApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** 没存过时为0 */
    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    /** 没存过时为null */
    public String getString(String key) {
        return prefs().getString(key, null);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // already sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
