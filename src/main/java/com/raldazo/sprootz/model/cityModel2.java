/*
 * Mirrors the broad reply shape of cityModel field for field. Its entries are of type
 * MainListModel2, which adds one isSelected flag for selection state. Its nested classes are
 * distinct types, so a cityModel.MainListModel cannot be assigned here; data moves between the two
 * only by copying fields or parsing the JSON again. Any key the reply omits stays null, and the
 * nested lists start empty.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class cityModel2 {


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
     * Empty until Gson fills it, so callers can loop without a null check when "data" is absent.
     */
    @SerializedName("data")
    public ArrayList<MainListModel2> mainlist= new ArrayList<>();




    public static class MainListModel2 {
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
         * Starts empty like related_videolist and comment_list, so entries without these keys
         * still return lists that can be looped over.
         */
        @SerializedName("packages")
        public ArrayList<PackgeList> packagelist= new ArrayList<>();


        @SerializedName("related_video")
        public ArrayList<rlist> related_videolist= new ArrayList<>();

        @SerializedName("comments")
        public ArrayList<clist> comment_list= new ArrayList<>();

        /**
         * A single category object, null when the entry has no "category" key.
         */
        @SerializedName("category")
        private list category_datalist;
        /**
         * Has no annotation, so Gson reads and writes it under the key "isSelected". When the
         * reply lacks that key, it keeps false, so every parsed entry starts unselected.
         */
        public boolean isSelected=false;

        /**
         * Gson sets fields directly, so this getter and setSelected come into play only in code
         * that runs after parsing.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public list getCategory_datalist() {
            return category_datalist;
        }

        public void setCategory_datalist(list category_datalist) {
            this.category_datalist = category_datalist;
        }
    }

    /**
     * A comment row with the poster's user_id and name. created_at stays the raw server string.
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
     * A related item row. All the ids and the duration are strings.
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
     * A package row. price is text and needs parsing before any sum: "99" and "1" give 100 only
     * after conversion, and joining them as strings gives "991".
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
     * The category type returned by getCategory_datalist. It has the same keys as cityModel.list
     * but is a different class.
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
