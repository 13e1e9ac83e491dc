package com.torleza.trend.custom;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.header.ClassicsHeader;

/**
 * Pull-to-refresh header of the list screens: the classic arrow, title and progress, without the
 * last-update line.
 */
public class RefreshHeaderList extends ClassicsHeader {

    public RefreshHeaderList(Context context) {
        this(context, null);
    }

    public RefreshHeaderList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableLastTime(false);
    }
}
