/*
 * Holds one entry of a related-items record as thirteen string fields, with a plain getter and
 * setter for each and no validation or derived values. All fields start as empty strings, so a new
 * instance returns no null until a setter is given one.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class ReportDetailLikeBean implements Serializable {
    private String pop_id ="";
    private String title ="";
    private String intro ="";
    private String cover_pic ="";
    private String view ="";
    private String release_time ="";
    /**
     * The fields from id onward are separate from pop_id, cover_pic and the fields above. Nothing
     * in this class links id to pop_id or cover to cover_pic, so each is set and read on its own.
     */
    private String id = "";
    private String cover = "";
    private String t = "";
    private String col = "";
    private String request_id = "";
    private String scene_type = "";
    private String iSubColumnId = "";

    /**
     * Accessor names copy the field name exactly, which gives getiSubColumnId with a lowercase i
     * rather than getISubColumnId. Any code that looks up accessors by name must use this
     * spelling.
     */
    public String getiSubColumnId() {
        return iSubColumnId;
    }

    public void setiSubColumnId(String iSubColumnId) {
        this.iSubColumnId = iSubColumnId;
    }

    public String getScene_type() {
        return scene_type;
    }

    public void setScene_type(String scene_type) {
        this.scene_type = scene_type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getCol() {
        return col;
    }

    public void setCol(String col) {
        this.col = col;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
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

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCover_pic() {
        return cover_pic;
    }

    public void setCover_pic(String cover_pic) {
        this.cover_pic = cover_pic;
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
}
