/*
 * Four strings about the device and app: system type, app version, system version and model, each
 * starting empty. The class only stores what it is given and fills nothing itself.
 */
package com.torleza.trend.bean;

public class DeviceInfoBean {
    /**
     * Values are kept exactly as set, with no format check.
     */
    private String systemType = "";
    private String appVersion = "";
    private String systemVersion = "";
    private String model = "";

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
