/**
 * Stand-in for the Weibo SDK's WbShareCallback (not served here; not the real SDK): the outcome of
 * a share handed to Weibo.
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
