package com.tx.yyyc.callback;

public interface ResultListener {
    /**
     * Receives two result strings at once; their meaning depends on the caller.
     */
    void onResult(String result1, String result2);

}
