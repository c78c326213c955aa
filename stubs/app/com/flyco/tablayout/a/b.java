/**
 * Stand-in for FlycoTabLayout's tab-select listener (OnTabSelectListener, named a.b by the
 * callers): a(int) = onTabSelect, b(int) = onTabReselect. Not the real library.
 */
package com.flyco.tablayout.a;

public interface b {
    void a(int position);

    void b(int position);
}
