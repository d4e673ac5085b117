/*
 * Holds one answer choice of a question as parsed by Gson: each annotated field takes the JSON key
 * named in its @SerializedName, with one text field per language, and the getters and setters only
 * read and write those fields. A Question keeps a list of these under its "option" key. The
 * isSelected flag carries no annotations and is changed only through setSelected.
 */
package com.raldazo.sprootz.model.JsQueAnsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Option {
    private boolean isSelected = false;
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("question_id")
    @Expose
    private Integer questionId;
    @SerializedName("option_english")
    @Expose
    private String optionEnglish;
    @SerializedName("option_hindi")
    @Expose
    private String optionHindi;

    @SerializedName("option_urdu")
    @Expose
    private String optionUrdu;
    @SerializedName("option_tamil")
    @Expose
    private String optionTamil;
    @SerializedName("option_malayalam")
    @Expose
    private String optionMalayalam;

    /**
     * Typed Object, so Gson fills it with whatever the JSON holds: null, a String, a Double for
     * any number (3 becomes 3.0), a List or a Map; callers must check the type before casting.
     */
    @SerializedName("option_bengali")
    @Expose
    private Object optionBengali;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * Also Object, with the same rule as optionBengali, while createdAt beside it is read as a
     * String.
     */
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;
    /**
     * Boxed, so a missing key leaves it null and unboxing it into an int throws
     * NullPointerException; the same holds for id and questionId.
     */
    @SerializedName("dstatus")
    @Expose
    private Integer dstatus;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public void setQuestionId(Integer questionId) {
        this.questionId = questionId;
    }

    public String getOptionEnglish() {
        return optionEnglish;
    }

    public void setOptionEnglish(String optionEnglish) {
        this.optionEnglish = optionEnglish;
    }

    public String getOptionHindi() {
        return optionHindi;
    }

    public void setOptionHindi(String optionHindi) {
        this.optionHindi = optionHindi;
    }

    public String getOptionUrdu() {
        return optionUrdu;
    }

    public void setOptionUrdu(String optionUrdu) {
        this.optionUrdu = optionUrdu;
    }

    public String getOptionTamil() {
        return optionTamil;
    }

    public void setOptionTamil(String optionTamil) {
        this.optionTamil = optionTamil;
    }

    public String getOptionMalayalam() {
        return optionMalayalam;
    }

    public void setOptionMalayalam(String optionMalayalam) {
        this.optionMalayalam = optionMalayalam;
    }

    public Object getOptionBengali() {
        return optionBengali;
    }

    public void setOptionBengali(Object optionBengali) {
        this.optionBengali = optionBengali;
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

    public Integer getDstatus() {
        return dstatus;
    }

    public void setDstatus(Integer dstatus) {
        this.dstatus = dstatus;
    }

}
