/*
 * Collects a url string, a string-to-string map named requetboby and a File.
 */
package com.torleza.trend.bean;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HttpRequestBean {
    private String url = "";
    private Map<String, String> requetboby = new HashMap<>();
    /**
     * file is the only field left null by default, so callers must check it before using it.
     */
    private File file;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getRequetboby() {
        return requetboby;
    }

    public void setRequetboby(Map<String, String> requetboby) {
        this.requetboby = requetboby;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
