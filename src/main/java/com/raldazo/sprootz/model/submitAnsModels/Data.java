/*
 * Holds one JSON object decoded by Gson, each field filled from the key in its @SerializedName
 * annotation, with accessors that only read or write the field and a toString that prints every
 * field. No state is shared and no call order is required, and any key absent from the JSON leaves
 * its field null.
 */
package com.raldazo.sprootz.model.submitAnsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class    Data {
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Numeric fields use boxed Integer rather than int, so a missing or JSON null value stays null
     * instead of becoming 0, and callers that unbox must check for null first.
     */
    @SerializedName("test_id")
    @Expose
    private Integer testId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("total_marks")
    @Expose
    private Integer totalMarks;
    @SerializedName("mark_earned")
    @Expose
    private Integer markEarned;
    @SerializedName("mark_deduct")
    @Expose
    private Integer markDeduct;
    @SerializedName("test_result")
    @Expose
    private String testResult;
    /**
     * Because this is Integer, a fractional value such as 66.7 in the JSON makes Gson throw during
     * parsing rather than round it.
     */
    @SerializedName("result_percent")
    @Expose
    private Integer resultPercent;
    @SerializedName("test_dstatus")
    @Expose
    private Integer testDstatus;
    @SerializedName("test_question")
    @Expose
    private String testQuestion;
    @SerializedName("certificate_file")
    @Expose
    private String certificateFile;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value. A string gives String,
     * a number gives Double, an object gives a map and an array gives a list, so callers must
     * check the runtime type before casting.
     */
    @SerializedName("report_name")
    @Expose
    private Object reportName;
    @SerializedName("emp_type")
    @Expose
    private Integer empType;
    /**
     * Timestamps stay as the raw JSON strings. Nothing here parses them, so whatever format
     * arrives is passed through unchanged.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    /**
     * Setters store the value with no checks, so null is accepted.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTestId() {
        return testId;
    }

    public void setTestId(Integer testId) {
        this.testId = testId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getTotalMarks() {
        return totalMarks;
    }

    public void setTotalMarks(Integer totalMarks) {
        this.totalMarks = totalMarks;
    }

    public Integer getMarkEarned() {
        return markEarned;
    }

    public void setMarkEarned(Integer markEarned) {
        this.markEarned = markEarned;
    }

    public Integer getMarkDeduct() {
        return markDeduct;
    }

    public void setMarkDeduct(Integer markDeduct) {
        this.markDeduct = markDeduct;
    }

    public String getTestResult() {
        return testResult;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }

    public Integer getResultPercent() {
        return resultPercent;
    }

    public void setResultPercent(Integer resultPercent) {
        this.resultPercent = resultPercent;
    }

    public Integer getTestDstatus() {
        return testDstatus;
    }

    public void setTestDstatus(Integer testDstatus) {
        this.testDstatus = testDstatus;
    }

    public String getTestQuestion() {
        return testQuestion;
    }

    public void setTestQuestion(String testQuestion) {
        this.testQuestion = testQuestion;
    }

    public String getCertificateFile() {
        return certificateFile;
    }

    public void setCertificateFile(String certificateFile) {
        this.certificateFile = certificateFile;
    }

    /**
     * Returns whatever Gson built for report_name, possibly null. See the field for the runtime
     * types it can hold.
     */
    public Object getReportName() {
        return reportName;
    }

    public void setReportName(Object reportName) {
        this.reportName = reportName;
    }

    public Integer getEmpType() {
        return empType;
    }

    public void setEmpType(Integer empType) {
        this.empType = empType;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the others are not, so a null String
        // prints as 'null' while a null Integer prints as null. reportName prints through its own
        // toString, so a map shows as {key=value}.
        return "Data{" +
                "id=" + id +
                ", testId=" + testId +
                ", userId=" + userId +
                ", totalMarks=" + totalMarks +
                ", markEarned=" + markEarned +
                ", markDeduct=" + markDeduct +
                ", testResult='" + testResult + '\'' +
                ", resultPercent=" + resultPercent +
                ", testDstatus=" + testDstatus +
                ", testQuestion='" + testQuestion + '\'' +
                ", certificateFile='" + certificateFile + '\'' +
                ", reportName=" + reportName +
                ", empType=" + empType +
                ", createdAt='" + createdAt + '\'' +
                ", updatedAt='" + updatedAt + '\'' +
                '}';
    }
}
