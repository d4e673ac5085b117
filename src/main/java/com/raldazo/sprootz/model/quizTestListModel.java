/*
 * Describes a test response whose "data" object holds the test's settings and its questions, each
 * question carrying its own choices; Gson fills the public fields, and each nested object and list
 * is created up front so a missing key leaves an empty value instead of null.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class quizTestListModel {

    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public MainListModel mainlist = new MainListModel();


    public static class MainListModel {


        @SerializedName("test")
        public TestList test = new TestList();

        @SerializedName("questions")
        public ArrayList<questionsList> questionsList = new ArrayList<>();

    }

    public static class TestList {

        /**
         * Primitive int fields read 0 when their key is absent, so an id or total_time of 0 can
         * mean the key was missing.
         */
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("category_id")
        public int category_id;

        @SerializedName("sub_category")
        public int sub_category;

        @SerializedName("total_time")
        public int total_time;

        @SerializedName("min_passing_marks")
        public int min_passing_marks;


        @SerializedName("instrucation")
        public String instrucation;

    }


    public static class questionsList {

        @SerializedName("id")
        public int id;

        @SerializedName("question_eng")
        public String question_eng;

        @SerializedName("desc_eng")
        public String desc_eng;

        @SerializedName("is_correct_id")
        public int is_correct_id;

        @SerializedName("marks")
        public String marks;

        @SerializedName("option")
        public ArrayList<optionList> optionList = new ArrayList<>();

    }


    public static class optionList {

        @SerializedName("id")
        public int id;

        /**
         * Unlike Option, which keeps one text per language, a choice here has a single "option"
         * string.
         */
        @SerializedName("option")
        public String option;


        public boolean select = false;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }


}
