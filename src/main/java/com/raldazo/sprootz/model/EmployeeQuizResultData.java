/*
 * Gson model for one quiz result record: ids, marks, a percentage, report and certificate names,
 * and question text. Only getId reads a field; the rest are private with no accessors here.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmployeeQuizResultData {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("user_id")
    private Integer user_id;

    @Expose
    @SerializedName("employee_id")
    private Integer employee_id;

    @Expose
    @SerializedName("test_id")
    private Integer test_id;

    @Expose
    @SerializedName("total_marks")
    private Integer total_marks;

    /**
     * A primitive int, like emp_type and test_dstatus, so an absent key reads as 0 rather than
     * null.
     */
    @Expose
    @SerializedName("result_percent")
    private int result_percent;

    @Expose
    @SerializedName("mark_earned")
    private Integer mark_earned;

    @Expose
    @SerializedName("mark_deduct")
    private Integer mark_deduct;

    @Expose
    @SerializedName("report_name")
    private String report_name;



    @Expose
    @SerializedName("emp_type")
    private int emp_type;

    @Expose
    @SerializedName("test_result")
    private String test_result;


    public Integer getId() {
        return id;
    }


    @Expose
    @SerializedName("test_question")
    private String test_question;


    @Expose
    @SerializedName("test_dstatus")
    private int test_dstatus;



    @Expose
    @SerializedName("certificate_file")
    private String certificate_file;

}
