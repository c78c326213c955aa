/*
 * Keeps the pull-to-refresh gesture from swallowing sideways swipes. Once a move passes the touch
 * slop and is mostly horizontal, interception is refused for the rest of the gesture, so children
 * get the events. The decision is held in mHorizontalDrag, which is reset on each down, up and
 * cancel.
 */
package com.tx.yyyc.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Distance in pixels a finger may move before it counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownY;
    private boolean mHorizontalDrag;
    private float mDownX;

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        ViewConfiguration conf = ViewConfiguration.get(context);
        mTouchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownX = ev.getX();
                // Each gesture starts undecided.
                mHorizontalDrag = false;
                return super.onInterceptTouchEvent(ev);

            case MotionEvent.ACTION_MOVE: {
                // horizontal drags are left to the children
                if (mHorizontalDrag) {
                    return false;
                }

                final float y = ev.getY();
                final float xDiff = Math.abs(ev.getX() - mDownX);
                final float yDiff = Math.abs(y - mDownY);
                // Both conditions are needed: jitter under the slop, or a diagonal move with more
                // vertical travel, still goes to the refresh logic.
                if (xDiff > mTouchSlop && xDiff > yDiff) {
                    mHorizontalDrag = true;
                    return false;
                }

                return super.onInterceptTouchEvent(ev);
            }

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                return super.onInterceptTouchEvent(ev);

            default:
                return super.onInterceptTouchEvent(ev);
        }
    }
}
