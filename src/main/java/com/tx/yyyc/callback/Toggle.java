package com.tx.yyyc.callback;

/**
 * Two-state selection contract: implementers switch between selected and deselected.
 */
public interface Toggle {
    void select();

    void deselect();
}
