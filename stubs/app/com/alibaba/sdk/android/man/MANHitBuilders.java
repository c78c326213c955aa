/**
 * Stand-in for Alibaba MAN analytics' MANHitBuilders (not served here; not the real SDK): builds a
 * custom event as key/values for MANTracker.send.
 */
package com.alibaba.sdk.android.man;

import java.util.HashMap;
import java.util.Map;

public class MANHitBuilders {

    public static class MANCustomHitBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public MANCustomHitBuilder(String eventLabel) {
            hit.put("eventLabel", eventLabel);
        }

        public MANCustomHitBuilder setEventPage(String eventPage) {
            hit.put("eventPage", eventPage);
            return this;
        }

        public Map<String, String> build() {
            return hit;
        }
    }
}
