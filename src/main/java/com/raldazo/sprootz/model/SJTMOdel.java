/*
 * Maps a test reply with a list of questions. Each question has text in six languages and options
 * that also carry six language texts. A "data" object holds the instruction and profile fields.
 * Each option also has a select flag that has no annotation and starts false.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SJTMOdel {
    @SerializedName("status")
    public String status;
    @SerializedName("msg")
    public String msg;
    @SerializedName("questions")
    public ArrayList<queModel> quelist= new ArrayList<>();

    /**
     * Read from the "data" key, and null when the reply has no such key.
     */
    @SerializedName("data")
    private MainListModel user_instruction;

    public MainListModel getUser_instruction() {
        return user_instruction;
    }

    public void setUser_instruction(MainListModel user_instruction) {
        this.user_instruction = user_instruction;
    }

    /**
     * Each question keeps one text field per language. The caller picks the field that matches the
     * active language, and the options carry the same set of languages under their option_ fields.
     */
    public static class queModel {
        @SerializedName("id")
        public String id;
        @SerializedName("test_id")
        public String test_id;
        @SerializedName("competency_id")
        public String competency_id;
        @SerializedName("question_eng")
        public String question_eng;
        @SerializedName("question_bengali")
        public String question_bengali;
        @SerializedName("question_urdu")
        public String question_urdu;
        @SerializedName("question_hindi")
        public String question_hindi;
        @SerializedName("question_malayalam")
        public String question_malayalam;
        @SerializedName("question_tamil")
        public String question_tamil;
        /**
         * Starts empty, so a question without an "option" key has no choices instead of a null
         * list.
         */
        @SerializedName("option")
        public ArrayList<list> optionlist= new ArrayList<>();
    }
    public static class MainListModel {
        @SerializedName("name")
        public String name;
        @SerializedName("instrucation")
        public String instrucation;
        @SerializedName("profilename")
        public String profilename;
        @SerializedName("id")
        public String id;
        @SerializedName("profile_id")
        public String profile_id;
    }

    public static class list {
        @SerializedName("id")
        public String id;
        @SerializedName("question_id")
        public String question_id;
        @SerializedName("category_id")
        public String category_id;
        @SerializedName("option_english")
        public String option_english;
        @SerializedName("option_bengali")
        public String option_bengali;
        @SerializedName("option_hindi")
        public String option_hindi;
        @SerializedName("option_malayalam")
        public String option_malayalam;
        @SerializedName("option_tamil")
        public String option_tamil;
        @SerializedName("option_urdu")
        public String option_urdu;
        public boolean select=false;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

}
