/*
 * ScrollView that, on every scroll change, passes the new offset on and then tests for an edge.
 * Bottom means offset plus view height reaches the first child's measured height; otherwise top
 * means offset 0. The edge listener fires on each change that ends at an edge, not once per
 * arrival.
 */
package com.torleza.trend.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll offset, and when the content reaches its top or bottom
 * edge.
 */
public class MyScrollView2 extends ScrollView {
    private ScrollPositionListener scrollPositionListener;
    private EdgeListener edgeListener;

    public MyScrollView2(Context context) {
        super(context);
    }

    public MyScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollPositionListener listener) {
        scrollPositionListener = listener;
    }

    public void setScanScrollChangedListener(EdgeListener listener) {
        edgeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollPositionListener != null) {
            scrollPositionListener.onScrolled(t);
        }
        if (edgeListener != null) {
            View content = getChildAt(0);
            // Bottom is tested first, so when the content is no taller than the view, offset 0
            // counts as bottom and onReachTop is not called. Example: view 800, content 2000,
            // offset 1200 gives 2000 >= 2000, bottom.
            if (content != null && t + getHeight() >= content.getMeasuredHeight()) {
                edgeListener.onReachBottom();
            } else if (t == 0) {
                edgeListener.onReachTop();
            }
        }
    }

    public interface ScrollPositionListener {
        void onScrolled(int scrollY);
    }

    public interface EdgeListener {
        void onReachBottom();

        void onReachTop();
    }
}
