/*
 * Maps one user record reply: top-level msg, status, success, is_login, otp and url strings, plus
 * a "data" object with personal, location, job and contact fields and a list of per-category
 * marks. Every scalar is a String, so numeric ids and marks need parsing by the caller. Gson
 * builds the nested classes through their implicit empty constructors, so their field initializers
 * run.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileModel {

    @SerializedName("msg")
    public String msg;
    @SerializedName("status")
    public String status;
    @SerializedName("success")
    public String success;
    @SerializedName("is_login")
    public String is_login;

    @SerializedName("otp")
    public String otp;
    @SerializedName("url")
    public String url;
    /**
     * Stays null when the reply has no "data" key, so callers must check it before reading any
     * MainListModel field.
     */
    @SerializedName("data")
    private MainListModel user_datalist;

    public MainListModel getUser_datalist() {
        return user_datalist;
    }

    public void setUser_datalist(MainListModel user_datalist) {
        this.user_datalist = user_datalist;
    }

    /**
     * One row of the result list. marks_obtained and maximum_marks are strings, so a ratio such as
     * "30" of "40" giving 75 percent needs both values parsed first.
     */
    public static class rlist {
        @SerializedName("category_id")
        public String category_id;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("marks_obtained")
        public String marks_obtained;
        @SerializedName("maximum_marks")
        public String maximum_marks;

    }public static class MainListModel {
        /**
         * Starts as an empty list, so code can loop over it without a null check when the key is
         * absent. A JSON null for the key still replaces it with null.
         */
        @SerializedName("result_category")
        public ArrayList<rlist> resultlist= new ArrayList<>();
        @SerializedName("desigination")
        public String desigination;
        @SerializedName("desigination_id")
        public String desigination_id;
        @SerializedName("education")
        public String education;
        @SerializedName("education_id")
        public String education_id;
        @SerializedName("gender")
        public String gender;
        @SerializedName("email")
        public String email;
        @SerializedName("mobile_no")
        public String mobile_no;
        @SerializedName("age")
        public String age;
        @SerializedName("name")
        public String name;
        @SerializedName("current_working")
        public String current_working;
        @SerializedName("company")
        public String company;
        @SerializedName("profile_image")
        public String profile_image;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("location_id")
        public String location_id;
        @SerializedName("city_id")
        public String city_id;
        @SerializedName("id")
        public String id;
        @SerializedName("username")
        public String username;
        @SerializedName("location_name")
        public String location_name;
        @SerializedName("city_name")
        public String city_name;
        @SerializedName("error")
        public String error;
        @SerializedName("logo")
        public String logo;

        /**
         * This inner status and result come from the "data" object itself and are separate from
         * the outer status, so the two levels must be read separately.
         */
        @SerializedName("status")
        public String status;
        @SerializedName("result")
        public String result;

        @SerializedName("msp_id")
        public String msp_id;
        @SerializedName("msp_name")
        public String msp_name;
        @SerializedName("msp_email")
        public String msp_email;
        @SerializedName("msp_mobile_no")
        public String msp_mobile_no;
        @SerializedName("msp_website")
        public String msp_website;

    }

}
