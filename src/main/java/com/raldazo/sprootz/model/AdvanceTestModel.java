/*
 * Gson model for an advance test response: msg, status and url strings plus a "data" object split
 * into three sections. Each section A question nests subquestions that carry their own timer, type
 * and options, while sections B and C share the listB shape, a question with a flat option list.
 * Every option, wherever it appears, is an opList with a selection flag, and each section A
 * question carries an int position; both are mutable screen state.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdvanceTestModel {

    @SerializedName("msg")
    public String msg;


    @SerializedName("status")
    public String status;

    @SerializedName("url")
    public String url;

    /**
     * Private behind getTestlist and setTestlist; it has no initializer, so it stays null when the
     * response has no "data" key.
     */
    @SerializedName("data")
    private MainListModel testlist;

    public static class list {
        @SerializedName("id")
        public String id;
        @SerializedName("timer")
        public String timer;

        @SerializedName("image_eng")
        public String image_eng;

        @SerializedName("image_hindi")
        public String image_hindi;

        @SerializedName("question_eng")
        public String question_eng;

        @SerializedName("question_hindi")
        public String question_hindi;

        /**
         * Filled from the "subquestion" key; the empty initializer stays in place if the key is
         * absent.
         */
        @SerializedName("subquestion")
        public ArrayList<subList> sectionASublist = new ArrayList<>();
        /**
         * Has no SerializedName, so Gson reads a "setpos" key if one is sent and otherwise leaves
         * 0. The getter and setter let screens store a position per question.
         */
        int setpos = 0;

        public int getSetpos() {
            return setpos;
        }

        public void setSetpos(int setpos) {
            this.setpos = setpos;
        }
    }

    public static class subList {
        @SerializedName("sub_id")
        public String sub_id;
        @SerializedName("sub_timer")
        public String sub_timer;

        @SerializedName("sub_question_eng")
        public String sub_question_eng;

        @SerializedName("sub_question_hindi")
        public String sub_question_hindi;

        @SerializedName("sub_image_eng")
        public String sub_image_eng;

        @SerializedName("sub_image_hindi")
        public String sub_image_hindi;

        @SerializedName("sub_question_type")
        public String sub_question_type;

        /**
         * Options reuse opList, the same type that section B and C questions use.
         */
        @SerializedName("option")
        public ArrayList<AdvanceTestModel.opList> optionList = new ArrayList<>();
    }

    public static class opList {
        @SerializedName("id")
        public String id;

        @SerializedName("question_id")
        public String question_id;

        @SerializedName("option_english")
        public String option_english;

        @SerializedName("option_hindi")
        public String option_hindi;
        /**
         * Starts false; it is unannotated, so Gson changes it only if the JSON has a "select" key.
         */
        public boolean select = false;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public String getOption_english() {
            return option_english;
        }

        public void setOption_english(String option_english) {
            this.option_english = option_english;
        }

        public String getOption_hindi() {
            return option_hindi;
        }

        public void setOption_hindi(String option_hindi) {
            this.option_hindi = option_hindi;
        }
    }

    /**
     * Unlike list, options hang directly off the question, with no subquestion level.
     */
    public static class listB {
        @SerializedName("id")
        public String id;

        @SerializedName("parent_id")
        public String parent_id;

        @SerializedName("image_eng")
        public String image_eng;

        @SerializedName("image_hindi")
        public String image_hindi;

        @SerializedName("question_eng")
        public String question_eng;

        @SerializedName("question_hindi")
        public String question_hindi;

        @SerializedName("option")
        public ArrayList<AdvanceTestModel.opList> sectionBSublist = new ArrayList<>();
    }

    /**
     * The no-arg constructor lets Gson run the field initializers, so a missing section key yields
     * an empty list instead of null.
     */
    public static class MainListModel {

        public MainListModel() {
        }

        @SerializedName("sectiona")
        public ArrayList<AdvanceTestModel.list> sectionAlist = new ArrayList<>();
        @SerializedName("sectionb")
        public ArrayList<AdvanceTestModel.listB> sectionBlist = new ArrayList<>();
        /**
         * Section C reuses listB, so its questions parse exactly like section B.
         */
        @SerializedName("sectionc")
        public ArrayList<AdvanceTestModel.listB> sectionClist = new ArrayList<>();

    }

    public AdvanceTestModel.MainListModel getTestlist() {
        return testlist;
    }

    public void setTestlist(AdvanceTestModel.MainListModel testlist) {
        this.testlist = testlist;
    }
}
