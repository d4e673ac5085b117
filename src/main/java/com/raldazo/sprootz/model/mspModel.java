/*
 * Describes a JSON response holding a status, a message, a url and, under "data", a list of
 * entries parsed into MainListModel, with every value read by Gson straight into public fields.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class mspModel {
    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("url")
    public String url;

    /**
     * Starts as an empty list, so when the response has no "data" key callers can still iterate
     * without a null check.
     */
    @SerializedName("data")
    public ArrayList<MainListModel> mainlist=new ArrayList<>();



    /**
     * Every value, including ids, counts and the mobile number, is a String, so numeric use needs
     * parsing; Gson stores a JSON number here as its text.
     */
    public static class MainListModel{

        @SerializedName("msp_id")
        public String msp_id;

        @SerializedName("msp_name")
        public String msp_name;

        @SerializedName("city_name")
        public String city_name;

        @SerializedName("city_id")
        public String city_id;

        @SerializedName("company")
        public String company;

        @SerializedName("industry_type_name")
        public String industry_type_name;

        @SerializedName("industry_type")
        public String industry_type;

        @SerializedName("msp_mobile_no")
        public String msp_mobile_no;

        @SerializedName("msp_email")
        public String msp_email;

        @SerializedName("msp_website")
        public String msp_website;

        @SerializedName("enrolled_workforce")
        public String enrolled_workforce;

        @SerializedName("type_of_workforce")
        public String type_of_workforce;

        @SerializedName("level_of_skillfull_name")
        public String level_of_skillfull_name;

        @SerializedName("level_of_skillfull")
        public String level_of_skillfull;

        @SerializedName("workforce_having_experience")
        public String workforce_having_experience;

        @SerializedName("experince_logistice")
        public String experince_logistice;

        @SerializedName("msp_qualfication")
        public String msp_qualfication;

        @SerializedName("profile_image")
        public String profile_image;

        @SerializedName("work_force_identity")
        public String work_force_identity;

        @SerializedName("type_of_origination")
        public String type_of_origination;

        @SerializedName("about_us")
        public String about_us;


     }

}
