/**
 * Stand-in for FlycoTabLayout's tab entity interface (CustomTabEntity, named a.a by the callers);
 * not the real library.
 */
package com.flyco.tablayout.a;

public interface a {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
