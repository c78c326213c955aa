/**
 * Stand-in for the QQ Open SDK's UiError (not served here; not the real SDK). The callers read the
 * message as field b (errorMessage).
 */
package com.tencent.tauth;

public class UiError {
    public String b;
}
