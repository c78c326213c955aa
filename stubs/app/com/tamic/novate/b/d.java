package com.tamic.novate.b;

/**
 * Stand-in for Novate's RxStringCallback (obfuscated com.tamic.novate.b.d, not served here):
 * ApiClient hands it the response body, or the failure, on the main thread.
 */
public abstract class d {

    public abstract void a(Object tag, String response);

    public abstract void a(Object tag, com.tamic.novate.Throwable e);
}
