package com.tamic.novate;

import com.tx.yyyc.network.ApiClient;

/**
 * Stand-in for Novate's RxApiManager (obfuscated com.tamic.novate.c_2, not served here):
 * a().a(tag) cancels the requests made with that tag (ApiClient tags each request with its path).
 */
public class c_2 {

    private static final c_2 INSTANCE = new c_2();

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(Object tag) {
        ApiClient.getInstance().cancel(tag);
    }
}
