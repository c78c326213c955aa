package com.tamic.novate;

/**
 * Stand-in for Novate's com.tamic.novate.Throwable (not served here): the failure handed to a
 * callback's onError(Object, Throwable); callers read only getMessage().
 */
public class Throwable extends Exception {

    public Throwable(String message, java.lang.Throwable cause) {
        super(message, cause);
    }
}
