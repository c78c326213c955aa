/**
 * Stand-in for FlycoTabLayout's tab entity interface (CustomTabEntity); not the real library.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
