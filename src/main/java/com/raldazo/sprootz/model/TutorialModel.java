/*
 * Maps a reply that lists tutorial videos with their category, progress percentage and completion
 * state.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TutorialModel {
    /**
     * A primitive boolean, so a missing "status" key reads as false.
     */
    @SerializedName("status")
    public boolean status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public ArrayList<MainListModel> list= new ArrayList<>();



    public static class MainListModel {
        /**
         * Declared as int, so a missing key gives 0, and text that is not a number makes Gson fail
         * the whole parse.
         */
        @SerializedName("id")
        public   int id;
        @SerializedName("test_id")
        public   int test_id;
        @SerializedName("title")
        public String title;
        @SerializedName("description")
        public String description;
        @SerializedName("video_url")
        public String video_url;
        /**
         * The Java names thumbnail_url and subcategory differ from their JSON keys
         * video_thumbnail_url and subcategory_name. Match by the key when comparing against the
         * server format.
         */
        @SerializedName("video_thumbnail_url")
        public String thumbnail_url;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("subcategory_name")
        public String subcategory;
        @SerializedName("percent_completed")
        public String percent_completed;
        @SerializedName("video_completed_time")
        public String video_completed_time;
        @SerializedName("is_completed")
        public String is_completed;
    }


}
