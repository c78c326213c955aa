package com.tamic.novate;

import com.tx.yyyc.network.ApiClient;

/**
 * Stand-in for Novate's RxApiManager (not served here): get().cancel(tag) cancels the requests
 * made with that tag (ApiClient tags each request with its path).
 */
public class RxApiManager {

    private static final RxApiManager INSTANCE = new RxApiManager();

    public static RxApiManager get() {
        return INSTANCE;
    }

    public void cancel(Object tag) {
        ApiClient.getInstance().cancel(tag);
    }
}
