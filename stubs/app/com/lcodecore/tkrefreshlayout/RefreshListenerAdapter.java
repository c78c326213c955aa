/**
 * Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (not served here; not the real
 * library): the callbacks a TwinklingRefreshLayout calls on pull-to-refresh and load-more.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
