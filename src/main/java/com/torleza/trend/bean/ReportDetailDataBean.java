/*
 * Holds one report detail record as twelve string fields plus an ordered list of ReportChildBean
 * entries, with a plain getter and setter for each and no other logic. Every string starts as an
 * empty string and the list starts empty, so a new instance returns no null until a setter is
 * passed one.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class ReportDetailDataBean implements Serializable{
    /**
     * Each string field defaults to an empty string, so code that reads a field nobody set gets an
     * empty string rather than null.
     */
    private String pop_id ="";
    private String site_name ="";
    private String title ="";
    private String author ="";
    private String column ="";
    private String season ="";
    private String intro ="";
    private String big_cover_pic ="";
    private String view ="";
    private String release_time ="";
    /**
     * is_collect is held as text rather than a boolean, so whatever reads it must compare string
     * values.
     */
    private String is_collect ="";
    private String share_url ="";
    /**
     * The list starts empty rather than null, so iterating over it on a fresh instance works.
     */
    private LinkedList<ReportChildBean> child =new LinkedList<>();

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getPop_id() {
        return pop_id;
    }

    public void setPop_id(String pop_id) {
        this.pop_id = pop_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBig_cover_pic() {
        return big_cover_pic;
    }

    public void setBig_cover_pic(String big_cover_pic) {
        this.big_cover_pic = big_cover_pic;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned reference changes this bean.
     */
    public LinkedList<ReportChildBean> getChild() {
        return child;
    }

    /**
     * Keeps the passed reference as given; passing null replaces the empty default, and getChild
     * then returns null.
     */
    public void setChild(LinkedList<ReportChildBean> child) {
        this.child = child;
    }
}
