package com.torleza.trend.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ViewPager whose pages hold their own touch handling: the same multi-touch guard as
 * HackyViewPager.
 */
public class ViewPagerFixed extends HackyViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
