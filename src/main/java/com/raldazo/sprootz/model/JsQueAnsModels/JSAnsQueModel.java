package com.raldazo.sprootz.model.JsQueAnsModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of a skill test's questions (skilltest, emp-skilltest). The questions come under the
 * top-level "questions" key.
 */
public class JSAnsQueModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("questions")
    @Expose
    private List<Question> questions = null;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<Question> getQuestions() {
        return questions;
    }
}
