package com.tx.yyyc.callback;

/**
 * Taps on the profile row: the avatar, and the user info beside it.
 */
public interface Toggle {
    void onAvatarClick();

    void onUserInfoClick();
}
