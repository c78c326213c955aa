/*
 * Adds nothing beyond PairCallback's onResult for the note screen.
 */
package com.tx.yyyc.presenter;

public interface QfNoteView extends Callbacks.PairCallback {
}
