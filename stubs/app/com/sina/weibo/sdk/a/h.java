/**
 * Stand-in for the Weibo SDK's Utility (named a.h by the callers; not served here; not the real
 * SDK): a() = generateGUID(), a new unique id for a shared object.
 */
package com.sina.weibo.sdk.a;

import java.util.UUID;

public class h {
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
