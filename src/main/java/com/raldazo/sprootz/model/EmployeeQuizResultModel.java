/*
 * Gson envelope for a quiz result: a Boolean status, a msg and a "data" object with the result's
 * ids, marks, percentage, report and certificate file. The data field starts as an empty
 * MainListModel, so it is non-null even when the key is absent. Its fields are private, with no
 * accessors here.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeQuizResultModel {


    /**
     * Boxed, so a missing status is null rather than false.
     */
    @SerializedName("status")
    public Boolean status;

    @SerializedName("msg")
    public String msg;

    @SerializedName("data")
    public MainListModel mainlist = new MainListModel();


    public static class MainListModel {
        @SerializedName("id")
        private Integer id;

        @SerializedName("employee_id")
        private Integer employee_id;

        @SerializedName("user_id")
        private Integer user_id;

        @SerializedName("test_id")
        private Integer test_id;

        @SerializedName("test_result")
        private String test_result;

        @SerializedName("total_marks")
        private Integer total_marks;

        @SerializedName("mark_earned")
        private Integer mark_earned;

        @SerializedName("mark_deduct")
        private Integer mark_deduct;

        @SerializedName("result_percent")
        private int result_percent;

        @SerializedName("report_name")
        private String report_name;

        @SerializedName("emp_type")
        private int emp_type;

        @SerializedName("test_dstatus")
        private int test_dstatus;

        @SerializedName("certificate_file")
        private String certificate_file;

        /**
         * test_question is read as one raw String.
         */
        @SerializedName("test_question")
        private String questionsList;
    }

    public static class questionsList {

        @SerializedName("id")
        public int id;

        @SerializedName("marks")
        public String marks;

        @SerializedName("question_eng")
        public String question_eng;

        /**
         * An int, so an absent key reads as 0.
         */
        @SerializedName("is_correct_id")
        public int is_correct_id;

        @SerializedName("desc_eng")
        public String desc_eng;

    }
}
