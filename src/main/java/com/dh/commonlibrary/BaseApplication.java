package com.dh.commonlibrary;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * The process's Application: the context of the library's static helpers, and a registry of the
 * live activities keyed by their simple class name.
 */
public class BaseApplication extends Application {

    /**
     * Set in onCreate and null before it, so static helpers that call getInstance only work once
     * the Application has been created.
     */
    private static BaseApplication instance;

    /**
     * A second activity added under the same name replaces the first.
     */
    private final Map<String, Activity> activities = new HashMap<>();

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    /**
     * A name that was never added is ignored.
     */
    public void removeActivity(String name) {
        activities.remove(name);
    }
}
