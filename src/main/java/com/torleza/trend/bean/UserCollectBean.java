/*
 * Holds two UserCollectImageBean objects, images and reports, each created at construction, so
 * neither getter returns null until a setter is given null. The setters replace the whole object.
 */
package com.torleza.trend.bean;

import java.io.Serializable;

public class UserCollectBean implements Serializable {
    private UserCollectImageBean images = new UserCollectImageBean();
    private UserCollectImageBean reports = new UserCollectImageBean();

    public UserCollectImageBean getImages() {
        return images;
    }

    public void setImages(UserCollectImageBean images) {
        this.images = images;
    }

    public UserCollectImageBean getReports() {
        return reports;
    }

    public void setReports(UserCollectImageBean reports) {
        this.reports = reports;
    }
}
