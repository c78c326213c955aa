/*
 * Keeps a process-wide list of listener objects behind a lazily created instance. unregister drops
 * the first entry equal to the given object.
 */
package com.tx.yyyc.helper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册图片变化的监听者登记处；注销没登记过的对象不做任何事
 */
public class ImageListenerRegistry {

    private static ImageListenerRegistry instance;

    private final List<Object> listeners = new ArrayList<>();

    public static ImageListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ImageListenerRegistry();
        }
        return instance;
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }
}
