/*
 * Describes one report picture: a base url, three suffix strings, a brand and a collect marker. It
 * implements both Parcelable and Serializable, so it can be placed in an Android Bundle or Intent
 * and can also be written by Java serialization, for example inside ReportChildBean. The parcel
 * constructor and writeToParcel must handle the six strings in the same order.
 */
package com.torleza.trend.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.io.Serializable;

public class ReportDetailPicBean implements Parcelable, Serializable {
    private String url = "";
    private String detail_suffix = "";
    private String big_suffix = "";
    private String small_suffix = "";
    private String brand = "";
    private String is_collect = "";

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDetail_suffix() {
        return detail_suffix;
    }

    public void setDetail_suffix(String detail_suffix) {
        this.detail_suffix = detail_suffix;
    }

    public String getBig_suffix() {
        return big_suffix;
    }

    public void setBig_suffix(String big_suffix) {
        this.big_suffix = big_suffix;
    }

    public String getSmall_suffix() {
        return small_suffix;
    }

    public void setSmall_suffix(String small_suffix) {
        this.small_suffix = small_suffix;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
    }

    /**
     * Lets the bean be built empty and then filled through setters, alongside the parcel
     * constructor.
     */
    public ReportDetailPicBean() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them: url, detail, big, small,
     * brand, collect. If a field is added or moved, both methods must change together, or values
     * land in the wrong field.
     */
    protected ReportDetailPicBean(Parcel in) {
        url = in.readString();
        detail_suffix = in.readString();
        big_suffix = in.readString();
        small_suffix = in.readString();
        brand = in.readString();
        is_collect = in.readString();
    }

    /**
     * Android reads this static field to rebuild single instances and arrays when unparceling.
     */
    public static final Creator<ReportDetailPicBean> CREATOR = new Creator<ReportDetailPicBean>() {
        @Override
        public ReportDetailPicBean createFromParcel(Parcel in) {
            return new ReportDetailPicBean(in);
        }

        @Override
        public ReportDetailPicBean[] newArray(int size) {
            return new ReportDetailPicBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(detail_suffix);
        dest.writeString(big_suffix);
        dest.writeString(small_suffix);
        dest.writeString(brand);
        dest.writeString(is_collect);
    }
}
