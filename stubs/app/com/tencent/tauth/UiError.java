/**
 * Stand-in for the QQ Open SDK's UiError (not served here; not the real SDK). The callers read
 * errorMessage.
 */
package com.tencent.tauth;

public class UiError {
    public String errorMessage;
}
