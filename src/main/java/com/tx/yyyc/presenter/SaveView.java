/*
 * View type that adds no methods to Callbacks.PairCallback.
 */
package com.tx.yyyc.presenter;

public interface SaveView extends Callbacks.PairCallback {
}
