package com.tamic.novate.callback;

/**
 * Stand-in for Novate's RxStringCallback (not served here): ApiClient hands it the response body,
 * or the failure, on the main thread.
 */
public abstract class RxStringCallback {

    public abstract void onNext(Object tag, String response);

    public abstract void onError(Object tag, com.tamic.novate.Throwable e);
}
