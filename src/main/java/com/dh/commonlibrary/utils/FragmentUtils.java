package com.dh.commonlibrary.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class FragmentUtils {

    /**
     * The fragment a FragmentPagerAdapter made for that page of the pager, or null.
     */
    public static Fragment findPagerFragment(FragmentManager fm, int viewPagerId, int position) {
        // FragmentPagerAdapter uses this tag when its item id is the page position, which it is by
        // default.
        return fm.findFragmentByTag("android:switcher:" + viewPagerId + ":" + position);
    }
}
