/*
 * Holds a user's profile as eight strings: account, name, telephone, company, industry, position,
 * interested name and avatar. Each starts empty, so the getters return non-null text unless a
 * setter is given null. The setters store values as given, with no checks on format or length.
 */
package com.torleza.trend.bean;

public class UserInfoBean {
    private String account = "";
    private String name = "";
    /**
     * Stored as text, so leading zeros or a plus sign in a phone number are kept as entered.
     */
    private String telephone = "";
    private String company = "";
    private String industry = "";
    private String position = "";
    private String interested_name = "";
    private String avatar = "";

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getInterested_name() {
        return interested_name;
    }

    public void setInterested_name(String interested_name) {
        this.interested_name = interested_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
