/**
 * Stand-in for the QQ Open SDK's IUiListener (not served here; not the real SDK): the outcome of
 * a share handed to QQ.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();
}
