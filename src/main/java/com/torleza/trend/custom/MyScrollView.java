/*
 * ScrollView that passes each scroll offset to a ScrollChangeListener and detects rest by polling.
 * When the touch ends or is cancelled it records the offset and re-reads it every 50 ms until two
 * readings agree, then calls the ScrollStopListener once. A new touch cancels any pending poll.
 */
package com.torleza.trend.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll offset and, after the finger lifts, the moment the
 * scrolling (fling included) has come to rest.
 */
public class MyScrollView extends ScrollView {
    private static final int STOP_CHECK_DELAY = 50;
    private ScrollChangeListener scrollChangeListener;
    private ScrollStopListener scrollStopListener;
    /**
     * Offset at touch down, compared with the resting offset to decide needRefresh.
     */
    private int touchDownScrollY;
    /**
     * Offset seen by the previous poll; equal to the current one means at rest.
     */
    private int lastScrollY;

    private final Runnable stopCheck = new Runnable() {
        @Override
        public void run() {
            // Example: lift at 400, fling to 650, readings 520, 640, 650, 650; the stop is
            // reported at 650 with needRefresh true, since 650 differs from the touch-down offset.
            if (getScrollY() == lastScrollY) {
                if (scrollStopListener != null) {
                    scrollStopListener.onScrollStopped(lastScrollY != touchDownScrollY);
                }
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, STOP_CHECK_DELAY);
            }
        }
    };

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    public void setmListener(ScrollStopListener listener) {
        scrollStopListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrolled(t);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Drops a poll left from an earlier gesture so it cannot report a stop while the
                // finger is down.
                removeCallbacks(stopCheck);
                touchDownScrollY = getScrollY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastScrollY = getScrollY();
                // If nothing moved, the first check finds the same offset and reports needRefresh
                // false after 50 ms.
                postDelayed(stopCheck, STOP_CHECK_DELAY);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface ScrollChangeListener {
        void onScrolled(int scrollY);
    }

    /**
     * needRefresh is true when the view came to rest at another offset than where the touch began.
     */
    public interface ScrollStopListener {
        void onScrollStopped(boolean needRefresh);
    }
}
