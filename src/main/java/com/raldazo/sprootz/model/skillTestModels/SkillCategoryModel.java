/*
 * Gson fills it from the answer; getStatus reads false and getData null when their keys are
 * missing.
 */
package com.raldazo.sprootz.model.skillTestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the skill test categories (skillcategory).
 */
public class SkillCategoryModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Datum is the skillTestModels class, holding one category each.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public boolean getStatus() {
        return status;
    }

    public List<Datum> getData() {
        return data;
    }
}
