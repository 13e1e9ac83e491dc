/*
 * Groups a section title and intro with a list of pictures. Because ArrayList and
 * ReportDetailPicBean are both Serializable, Java serialization writes the picture list along with
 * the text.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ReportChildBean implements Serializable {
    private String title = "";
    private String intro = "";
    private ArrayList<ReportDetailPicBean> images = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public ArrayList<ReportDetailPicBean> getImages() {
        return images;
    }

    public void setImages(ArrayList<ReportDetailPicBean> images) {
        // Stores the given list itself, not a copy, so later changes the caller makes to that list
        // show through getImages.
        this.images = images;
    }
}
