/*
 * Maps a review listing reply with three counts and three lists of the same entry type: alldata,
 * requested_issuesdata and pending_request_nodata. The counts arrive as strings, and this class
 * does not tie them to the list sizes, so they can differ from mainlist.size() and the other
 * lists. Each entry holds one nested category object.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReviewModel {
    @SerializedName("status")
    public String status;
    @SerializedName("success")
    public String success;
    @SerializedName("allcount")
    public String allcount;
    @SerializedName("requested_issuescount")
    public String  requested_issuescount;
    @SerializedName("pending_request_nocount")
    public String  pending_request_nocount;
    @SerializedName("msg")
    public String msg;
   /**
    * The key alldata is read into mainlist. Like the other two lists, it starts empty, so a
    * missing key gives an empty list rather than null.
    */
   @SerializedName("alldata")
    public ArrayList<MainListModel> mainlist = new ArrayList<>();
    @SerializedName("requested_issuesdata")
    public ArrayList<MainListModel> requested_issuesdata_list=new ArrayList<>();
    @SerializedName("pending_request_nodata")
    public ArrayList<MainListModel> pending_request_nodata_list= new ArrayList<>();


    public static class MainListModel {
        @SerializedName("id")
        public String id;
        @SerializedName("emp_name")
        public String emp_name;
        @SerializedName("email")
        public String email;
        @SerializedName("location")
        public String location;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("reviews")
        public String reviews;
        @SerializedName("status_name")
        public String status_name;

        @SerializedName("aadhaar_no")
        public String aadhaar_no;
        @SerializedName("age")
        public String age;
        @SerializedName("is_action")
        public String is_action;
        /**
         * Read from "category" as a single object, not a list. It stays null when the entry has no
         * such key.
         */
        @SerializedName("category")
        private list category_datalist;

        public list getCategory_datalist() {
            return category_datalist;
        }

        public void setCategory_datalist(list category_datalist) {
            this.category_datalist = category_datalist;
        }
    }
    public static class list {
        @SerializedName("id")
        public String id;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("created_at")
        public String created_at;

    }
}
