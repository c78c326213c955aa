/**
 * Stand-in for Xiaomi push's MiPushCommandMessage (not served here; not the real SDK): the result
 * of a command such as "register".
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

public class MiPushCommandMessage implements Serializable {
    private String command;

    public String getCommand() {
        return command;
    }

    @Override
    public String toString() {
        return "command={" + command + "}";
    }
}
