/**
 * Stand-in for the maker's update check library com.tx.appversionmanagerlib (not served here; not
 * the real library): it finds no update, so it calls nothing back.
 */
package com.tx.appversionmanagerlib;

import android.app.Activity;

import com.tx.appversionmanagerlib.callback.UpdateCallback;

public class AppVersionManager {
    public static void checkUpdate(Activity activity, int appId, String versionCode, String appKey,
                                   String fileProviderAuthority, UpdateCallback callback) {
    }
}
