/*
 * Uses the same reply envelope of status, msg and data as the counts model, but its "data" object
 * holds three untyped lists under the keys elearning, sat and wat.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JsModel {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    private  MainListModel user_datalist;
    public JsModel(Boolean status, String msg, MainListModel user_datalist) {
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
     * The lists are raw ArrayList, so Gson fills them with generic values (JSON objects become
     * maps, numbers become doubles) rather than typed models, and callers must cast each element.
     */
    public static class MainListModel {
        @SerializedName("elearning")
        public ArrayList elearning;
        @SerializedName("sat")
        public ArrayList sat;
        @SerializedName("wat")
        public ArrayList wat;

    }

}
