/**
 * Stand-in for Alibaba MAN analytics' MANServiceProvider (not served here; not the real SDK):
 * page hits and custom events go nowhere.
 */
package com.alibaba.sdk.android.man;

import android.app.Activity;

import java.util.Map;

public class MANServiceProvider {

    private static final MANService SERVICE = new MANService();

    public static MANService getService() {
        return SERVICE;
    }

    public static class MANService {
        private final MANPageHitHelper pageHitHelper = new MANPageHitHelper();
        private final MANAnalytics analytics = new MANAnalytics();

        public MANPageHitHelper getMANPageHitHelper() {
            return pageHitHelper;
        }

        public MANAnalytics getMANAnalytics() {
            return analytics;
        }
    }

    public static class MANPageHitHelper {
        public void pageAppear(Activity activity) {
        }

        public void pageDisAppear(Activity activity) {
        }
    }

    public static class MANAnalytics {
        private final MANTracker tracker = new MANTracker();

        public MANTracker getDefaultTracker() {
            return tracker;
        }
    }

    public static class MANTracker {
        public void send(Map<String, String> hit) {
        }
    }
}
