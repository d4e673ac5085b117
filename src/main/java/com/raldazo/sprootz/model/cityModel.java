/*
 * Broad reply shape: besides msg, status, success, is_login and otp, it reads a "data" list whose
 * entries carry fields for many different payloads. These range from company and address details
 * to video, chat message, package, comment and test-count fields. Any key a reply leaves out stays
 * null, and the three nested lists stay empty. All scalar values, even ids and times, are kept as
 * strings.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cityModel {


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


    /**
     * Starts empty, so a reply without "data" loops over nothing instead of failing on null.
     */
    @SerializedName("data")
    public ArrayList<MainListModel> mainlist= new ArrayList<>();




    /**
     * Every field is optional. Code that reads one kind of record, for example a chat message
     * through message, sender_id and reciver_id, must not assume fields of another kind are set.
     */
    public static class MainListModel {
        @SerializedName("id")
        public String id;
        @SerializedName("companyname")
        public String companyname;
        @SerializedName("name")
        public String name;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("title")
        public String title;
        @SerializedName("subtitle")
        public String subtitle;
        @SerializedName("duration")
        public String duration;
        @SerializedName("description")
        public String description;
        @SerializedName("video_url")
        public String video_url;
        @SerializedName("video_thum")
        public String video_thum;
        @SerializedName("fileupload")
        public String fileupload;
        @SerializedName("lastmessage")
        public String lastmessage;
        /**
         * elearning, sat, sjt and wat are kept as strings, so any arithmetic on them needs parsing
         * first.
         */
        @SerializedName("elearning")
        public String elearning;
        @SerializedName("sat")
        public String sat;
        @SerializedName("sjt")
        public String sjt;
        @SerializedName("wat")
        public String wat;
        @SerializedName("is_read")
        public String is_read;
        @SerializedName("message")
        public String message;
        @SerializedName("message_type")
        public String message_type;
        @SerializedName("sender_id")
        public String sender_id;
        @SerializedName("reciver_id")
        public String reciver_id;
        @SerializedName("messagetime")
        public String messagetime;
        @SerializedName("active")
        public String active;
        @SerializedName("categoryid")
        public String categoryid;
        @SerializedName("icon")
        public String icon;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("address")
        public String address;
        @SerializedName("city")
        public String city;
        @SerializedName("email")
        public String email;
        @SerializedName("mobile_no")
        public String mobile_no;
        @SerializedName("state_id")
        public String state_id;
        @SerializedName("country_id")
        public String country_id;
        @SerializedName("applydate")
        public String applydate;
        @SerializedName("time")
        public String time;
        @SerializedName("display")
        public String display;
        @SerializedName("videostatus")
        public String videostatus;
        @SerializedName("image")
        public String image;
        @SerializedName("username")
        public String username;
        @SerializedName("reviews")
        public String reviews;
        /**
         * This list and the two below it start empty, so entries without packages, related videos
         * or comments still give lists that can be looped over.
         */
        @SerializedName("packages")
        public ArrayList<PackgeList> packagelist= new ArrayList<>();


        @SerializedName("related_video")
        public ArrayList<rlist> related_videolist= new ArrayList<>();

        @SerializedName("comments")
        public ArrayList<clist> comment_list= new ArrayList<>();

        /**
         * A single category object, unlike the lists around it, and null when absent.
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

    /**
     * A comment row. created_at is kept as the raw string the server sends and is not parsed here.
     */
    public static class clist {
        @SerializedName("id")
        public String id;
        @SerializedName("comment")
        public String comment;
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("name")
        public String name;
        @SerializedName("created_at")
        public String created_at;

    }
    /**
     * A related item row. category_id and subcategory_id are string ids, and duration is a string
     * with no unit fixed here.
     */
    public static class rlist {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
        @SerializedName("category_id")
        public String category_id;
        @SerializedName("subcategory_id")
        public String subcategory_id;
        @SerializedName("duration")
        public String duration;
        @SerializedName("description")
        public String description;

    }
    /**
     * A package row. price is a string, so sums or comparisons need it parsed first.
     */
    public static class PackgeList {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("price")
        public String price;
        @SerializedName("description")
        public String description;

    }
    /**
     * The category object returned by MainListModel.getCategory_datalist. Its keys match
     * ReviewModel.list, but it is a separate class, so values move between them only by copying.
     */
    public static class list {
        @SerializedName("id")
        public String id;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("created_at")
        public String created_at;

    }
}
