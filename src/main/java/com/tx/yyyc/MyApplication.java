/*
 * Application subclass that initializes LitePal once in onCreate, after the base class's own
 * setup, and exposes the shared instance typed as MyApplication or as a Context.
 */
package com.tx.yyyc;

import android.content.Context;

import com.dh.commonlibrary.BaseApplication;

import org.litepal.LitePal;

public class MyApplication extends BaseApplication {

    public static MyApplication getInstance() {
        return (MyApplication) BaseApplication.getInstance();
    }

    public static Context getContext() {
        return getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
    }
}
