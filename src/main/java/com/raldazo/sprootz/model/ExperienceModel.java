/*
 * Gson model for a list response whose "data" array holds entries with company, designation,
 * university, course, date, location and score fields. Every entry field is a String, ids and
 * current_working included, so callers convert values themselves. The list starts empty, so a
 * response without "data" gives an empty list rather than null.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExperienceModel {


    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public ArrayList<MainListModel> mainlist = new ArrayList<>();

    public static class MainListModel {
        /**
         * No constructors are declared, so Gson uses the implicit one, and any key missing from an
         * entry leaves that field null.
         */
        @SerializedName("id")
        public String id;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("company")
        public String company;
        @SerializedName("designation")
        public String designation;
        @SerializedName("city_id")
        public String city_id;
        @SerializedName("city_name")
        public String city_name;
        @SerializedName("country")
        public String country;
        @SerializedName("location")
        public String location;
        @SerializedName("start_join_date")
        public String start_join_date;
        @SerializedName("end_join_date")
        public String end_join_date;
        @SerializedName("dstatus")
        public String dstatus;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("updated_at")
        public String updated_at;
        @SerializedName("university_name")
        public String university_name;
        @SerializedName("designation_name")
        public String designation_name;
        @SerializedName("course_name")
        public String course_name;
        @SerializedName("end_year")
        public String end_year;
        /**
         * start_join_date_org and end_join_date_org map separate keys from start_join_date and
         * end_join_date and are filled independently.
         */
        @SerializedName("start_join_date_org")
        public String start_join_date_org;
        @SerializedName("end_join_date_org")
        public String end_join_date_org;
        @SerializedName("from_year")
        public String from_year;
        /**
         * Keys must match these exact spellings, experince and pecentile, or the values stay null.
         */
        @SerializedName("experince")
        public String experince;
        @SerializedName("pecentile")
        public String pecentile;
        @SerializedName("statename")
        public String statename;
        @SerializedName("current_working")
        public String current_working;
        @SerializedName("course_id")
        public String course_id;
        @SerializedName("location_id")
        public String location_id;
        @SerializedName("univercity_id")
        public String univercity_id;
        
    }
}
