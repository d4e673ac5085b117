/*
 * Maps one question of a test from JSON through Gson: every field is bound by @SerializedName to a
 * snake_case key, covering the question text and a description in six languages, scoring and
 * status values, and the nested answer choices parsed into Option objects. The accessors only read
 * or write the matching field, so any checks on these values are left to callers. Gson works on
 * the fields directly, so renaming a getter does not change the JSON mapping, but changing a key
 * string does.
 */
package com.raldazo.sprootz.model.JsQueAnsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Question {

    /**
     * Each Integer field here is boxed, so an absent or null key stays null instead of becoming 0;
     * callers that unbox id, testId, status, dstatus or the two correctness fields without a null
     * check throw NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("test_id")
    @Expose
    private Integer testId;
    @SerializedName("question_eng")
    @Expose
    private String questionEng;
    @SerializedName("desc_eng")
    @Expose
    private String descEng;
    @SerializedName("question_hindi")
    @Expose
    private String questionHindi;
    @SerializedName("desc_hindi")
    @Expose
    private String descHindi;
    @SerializedName("question_urdu")
    @Expose
    private String questionUrdu;
    @SerializedName("desc_urdu")
    @Expose
    private String descUrdu;
    @SerializedName("question_tamil")
    @Expose
    private String questionTamil;
    @SerializedName("desc_tamil")
    @Expose
    private String descTamil;
    @SerializedName("question_malayalam")
    @Expose
    private String questionMalayalam;
    @SerializedName("desc_malayalam")
    @Expose
    private String descMalayalam;
    @SerializedName("question_bengali")
    @Expose
    private String questionBengali;
    @SerializedName("desc_bengali")
    @Expose
    private String descBengali;
    @SerializedName("status")
    @Expose
    private Integer status;
    /**
     * Kept as a String even though it holds marks, so arithmetic needs an explicit parse such as
     * Integer.parseInt("2") giving 2, which throws NumberFormatException on text like "2.5".
     */
    @SerializedName("marks")
    @Expose
    private String marks;
    @SerializedName("dstatus")
    @Expose
    private Integer dstatus;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Unlike createdAt this is typed Object, so Gson stores a String, Double, List, Map or null
     * depending on the JSON value found.
     */
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    /**
     * Stored exactly as given; nothing in this class checks it against the option list.
     */
    @SerializedName("is_correct_option")
    @Expose
    private Integer isCorrectOption;
    @SerializedName("is_correct_id")
    @Expose
    private Integer isCorrectId;
    /**
     * Starts null and stays null when the JSON has no "option" key, so loops over getOption need a
     * null check; when present Gson builds each element as an Option whose isSelected flag starts
     * false.
     */
    @SerializedName("option")
    @Expose
    private List<Option> option = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getTestId() {
        return testId;
    }

    public void setTestId(Integer testId) {
        this.testId = testId;
    }

    public String getQuestionEng() {
        return questionEng;
    }

    public void setQuestionEng(String questionEng) {
        this.questionEng = questionEng;
    }

    public String getDescEng() {
        return descEng;
    }

    public void setDescEng(String descEng) {
        this.descEng = descEng;
    }

    public String getQuestionHindi() {
        return questionHindi;
    }

    public void setQuestionHindi(String questionHindi) {
        this.questionHindi = questionHindi;
    }

    public String getDescHindi() {
        return descHindi;
    }

    public void setDescHindi(String descHindi) {
        this.descHindi = descHindi;
    }

    public String getQuestionUrdu() {
        return questionUrdu;
    }

    public void setQuestionUrdu(String questionUrdu) {
        this.questionUrdu = questionUrdu;
    }

    public String getDescUrdu() {
        return descUrdu;
    }

    public void setDescUrdu(String descUrdu) {
        this.descUrdu = descUrdu;
    }

    public String getQuestionTamil() {
        return questionTamil;
    }

    public void setQuestionTamil(String questionTamil) {
        this.questionTamil = questionTamil;
    }

    public String getDescTamil() {
        return descTamil;
    }

    public void setDescTamil(String descTamil) {
        this.descTamil = descTamil;
    }

    public String getQuestionMalayalam() {
        return questionMalayalam;
    }

    public void setQuestionMalayalam(String questionMalayalam) {
        this.questionMalayalam = questionMalayalam;
    }

    public String getDescMalayalam() {
        return descMalayalam;
    }

    public void setDescMalayalam(String descMalayalam) {
        this.descMalayalam = descMalayalam;
    }

    public String getQuestionBengali() {
        return questionBengali;
    }

    public void setQuestionBengali(String questionBengali) {
        this.questionBengali = questionBengali;
    }

    public String getDescBengali() {
        return descBengali;
    }

    public void setDescBengali(String descBengali) {
        this.descBengali = descBengali;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public Integer getDstatus() {
        return dstatus;
    }

    public void setDstatus(Integer dstatus) {
        this.dstatus = dstatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Integer getIsCorrectOption() {
        return isCorrectOption;
    }

    public void setIsCorrectOption(Integer isCorrectOption) {
        this.isCorrectOption = isCorrectOption;
    }

    public Integer getIsCorrectId() {
        return isCorrectId;
    }

    public void setIsCorrectId(Integer isCorrectId) {
        this.isCorrectId = isCorrectId;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it, such as setSelected on an
     * element, are seen by every holder of this Question.
     */
    public List<Option> getOption() {
        return option;
    }

    public void setOption(List<Option> option) {
        this.option = option;
    }

}
