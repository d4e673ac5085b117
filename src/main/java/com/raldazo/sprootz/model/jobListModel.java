/*
 * Maps a reply whose "data" object groups many option lists. Each list holds id and name pairs,
 * for groups such as education, shift, salary range and employment type. Gson fills each group
 * from its JSON key, and several Java names differ from those keys: employement comes from
 * emplymenttype, and education_list from educationlist.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class jobListModel {
    /**
     * Null when the reply lacks "data". This class holds no status or message field to check
     * first.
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
     * One id and name pair type serves every group, so the same code can handle any of the lists.
     */
    public static class list {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

    }
    public static class MainListModel {
        /**
         * Every list starts empty, so a group missing from the reply yields an empty choice list
         * rather than null.
         */
        @SerializedName("educationlist")
        public ArrayList<list> education_list= new ArrayList<>();
        @SerializedName("shiftarr")
        public ArrayList<list> shiftarr_list= new ArrayList<>();
        @SerializedName("work_perform_on_remote")
        public ArrayList<list> work_perform_on_remote_list= new ArrayList<>();
        @SerializedName("reciveresume")
        public ArrayList<list> reciveresume_list= new ArrayList<>();
        @SerializedName("testlist")
        public ArrayList<list> testlist_list= new ArrayList<>();
        @SerializedName("mode_of_salary")
        public ArrayList<list> mode_of_salary_list= new ArrayList<>();
        @SerializedName("salaryrang")
        public ArrayList<list> salaryrang= new ArrayList<>();
        @SerializedName("resumesend")
        public ArrayList<list> resumesend= new ArrayList<>();
        @SerializedName("optionvalue")
        public ArrayList<list> optionvalue= new ArrayList<>();
        @SerializedName("emplymenttype")
        public ArrayList<list> employement= new ArrayList<>();
        @SerializedName("Logisticsandscm")
        public ArrayList<list> Logisticsandscm= new ArrayList<>();

        @SerializedName("identlyproof")
        public ArrayList<list> identlyproof= new ArrayList<>();
        @SerializedName("mspquailification")
        public ArrayList<list> mspquailification= new ArrayList<>();
        @SerializedName("typeofworkforce")
        public ArrayList<list> typeofworkforce= new ArrayList<>();
        @SerializedName("typeofinustry")
        public ArrayList<list> typeofinustry= new ArrayList<>();
        @SerializedName("typeoforigination")
        public ArrayList<list> typeoforigination= new ArrayList<>();
    }

}
