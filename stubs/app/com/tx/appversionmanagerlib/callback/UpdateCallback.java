/**
 * Stand-in for the update callback of the maker's com.tx.appversionmanagerlib (not served here;
 * not the real library): onExit is called when a forced update is refused.
 */
package com.tx.appversionmanagerlib.callback;

public interface UpdateCallback {
    void onExit();
}
