/*
 * Debounces taps through two timestamp windows and offers small bitmap and text helpers.
 */
package com.torleza.trend.util;

import android.graphics.Bitmap;

/**
 * <p>
 * Miscellaneous Java utils.
 * </p>
 */

public class MiscUtils {
    /**
     * Times of the last accepted action and tap, static and shared by every caller in the process.
     */
    private static long lastActionTime;
    private static long lastTapTime;

    public static boolean isFastClick() {
        long currentTimeMillis = System.currentTimeMillis();
        // The stamp moves only on accepted calls. After a call accepted at 0 ms, a call at 1500 is
        // fast and a call at 2100 is accepted. The first call, and a zero or negative gap, count
        // as not fast.
        boolean fastAction = 0 < currentTimeMillis - lastActionTime
                && currentTimeMillis - lastActionTime < 2000;
        if (fastAction) {
            return true;
        } else {
            lastActionTime = currentTimeMillis;
            return false;
        }
    }

    public static boolean isFastTap() {
        long currentTimeMillis = System.currentTimeMillis();
        // Same rule with a 2500 ms window and its own timestamp, so taps and actions do not block
        // each other.
        boolean fastAction = 0 < currentTimeMillis - lastTapTime
                && currentTimeMillis - lastTapTime < 2500;
        if (fastAction) {
            return true;
        } else {
            lastTapTime = currentTimeMillis;
            return false;
        }
    }



    /**
     * 裁剪方法，返回Bitmap中间部分1/3
     */
    public static Bitmap cropMiddleThird(Bitmap originalBitmap) {
        // Integer division picks the band at full width: height 900 gives rows 300 to 599, and
        // height 10 gives rows 3 to 5.
        return originalBitmap != null ?
                Bitmap.createBitmap(
                originalBitmap,
                0,
                originalBitmap.getHeight() / 3,
                originalBitmap.getWidth(),
                originalBitmap.getHeight() / 3) : null;
    }


    /**
     * null or "" returns ""; only the literal "&nbsp;" is removed.
     */
    public static String removeNbsp(String text){
        if(text!=null && text.length()>0){
          return text.replace("&nbsp;","");
        }else{
            return "";
        }
    }
}
