/*
 * Holds a parsed server reply with a status flag, a message and one "data" object whose counts are
 * all kept as strings. Gson fills each field by the key in its annotation.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

public class JpModel {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    private MainListModel user_datalist;
    public JpModel(Boolean status, String msg, MainListModel user_datalist) {
        this.status = status;
        this.msg = msg;
        this.user_datalist = user_datalist;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public MainListModel getUser_datalist() {
        return user_datalist;
    }

    public void setUser_datalist(MainListModel user_datalist) {
        this.user_datalist = user_datalist;
    }
    /**
     * Each count arrives as a string, for example "12", so callers that need a number must parse
     * it and handle null or non-numeric text themselves.
     */
    public static class MainListModel {
        @SerializedName("allcandidate")
        public String allcandidate;
        @SerializedName("elearning")
        public String elearning;
        @SerializedName("hired")
        public String hired;
        @SerializedName("rejected")
        public String rejected;
        @SerializedName("review")
        public String review;
        @SerializedName("sat")
        public String sat;
        @SerializedName("sjt")
        public String sjt;
        @SerializedName("totaljobs")
        public String totaljobs;
        @SerializedName("wat")
        public String wat;

    }

}
