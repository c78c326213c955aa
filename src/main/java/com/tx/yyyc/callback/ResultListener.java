package com.tx.yyyc.callback;

public interface ResultListener {
    /**
     * Receives the chosen god's name and image name.
     */
    void onResult(String godName, String imageName);

}
