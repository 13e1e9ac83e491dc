/*
 * Groups the header values of a style detail page with a total count and an ordered list of
 * StyleDetailPicItemBean picture entries. Every field is read and written through plain accessors.
 * Nothing ties total to the size of the list, so the two can differ.
 */
package com.torleza.trend.bean;

import java.util.LinkedList;

public class StyleDetailDataBean {
    /**
     * can_edit is held as text rather than a boolean, and an empty string is its unset value.
     */
    private String can_edit = "";
    /**
     * total starts at 0 and does not depend on list; calling setList does not update it.
     */
    private int total = 0;
    private String title ="";
    private String site_name ="";
    private String time_range ="";
    private String time_range_name ="";
    private String share_url ="";
    private String share_image ="";
    private LinkedList<StyleDetailPicItemBean> list =new LinkedList<>();

    public String getCan_edit() {
        return can_edit;
    }

    public void setCan_edit(String can_edit) {
        this.can_edit = can_edit;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getTime_range() {
        return time_range;
    }

    public void setTime_range(String time_range) {
        this.time_range = time_range;
    }

    public String getTime_range_name() {
        return time_range_name;
    }

    public void setTime_range_name(String time_range_name) {
        this.time_range_name = time_range_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    /**
     * Returns the stored list, so changes made through the returned reference alter this bean.
     * setList stores the given reference as it is and can replace the empty default with null.
     */
    public LinkedList<StyleDetailPicItemBean> getList() {
        return list;
    }

    public void setList(LinkedList<StyleDetailPicItemBean> list) {
        this.list = list;
    }
}
