package com.torleza.trend.custom;

import android.view.View;

/**
 * Callbacks of ScaleView.
 */
public class ScaleViewCallbacks {

    /**
     * close is true when the user asked to leave the big picture (a single tap).
     */
    public interface BigPicCloseListener {
        void onBigPicClose(View view, boolean close);
    }
}
