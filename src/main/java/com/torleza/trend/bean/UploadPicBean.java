/*
 * Holds an int tag, a Bitmap and a file path for one picture.
 */
package com.torleza.trend.bean;

import android.graphics.Bitmap;

public class UploadPicBean {
    private int tag = 0;
    /**
     * Unlike the other fields, bitmap has no default and stays null until setBitmap is called, so
     * callers must check it for null.
     */
    private Bitmap bitmap;
    private String path = "";

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
