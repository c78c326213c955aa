/**
 * Stand-in for the Weibo SDK's WbShareCallback (not served here; not the real SDK), under the
 * names the callers use: a() = onWbShareSuccess, b() = onWbShareCancel, c() = onWbShareFail.
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void a();

    void b();

    void c();
}
