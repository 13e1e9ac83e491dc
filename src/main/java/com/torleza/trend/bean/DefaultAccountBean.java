/*
 * A response holding an int code and a list of accounts, each with user_id, login_phone,
 * accountType and a selected flag. Only the nested DataBean is Serializable, so a single account
 * can be written out alone, while the outer bean as is cannot.
 */
package com.torleza.trend.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class DefaultAccountBean {
    private int code = 0;
    /**
     * The list starts empty, not null, and getData returns it live, so edits through the getter
     * change this bean.
     */
    private LinkedList<DataBean> data = new LinkedList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public LinkedList<DataBean> getData() {
        return data;
    }

    public void setData(LinkedList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String user_id = "";
        private String login_phone = "";
        private String accountType = "";
        /**
         * selected starts false and changes only through setSelected. Nothing here stops several
         * entries in the list from being selected at once.
         */
        private boolean selected = false;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getLogin_phone() {
            return login_phone;
        }

        public void setLogin_phone(String login_phone) {
            this.login_phone = login_phone;
        }

        public String getAccountType() {
            return accountType;
        }

        public void setAccountType(String accountType) {
            this.accountType = accountType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
