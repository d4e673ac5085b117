package com.raldazo.sprootz.model.all_tasks_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One task assigned to an employee. is_completed is read as int (the progress bar's value); a
 * missing key leaves 0.
 */
public class EmployeeTasksData {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("percent_completed")
    @Expose
    private String percentCompleted;
    @SerializedName("is_completed")
    @Expose
    private int isCompleted;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getPercentCompleted() {
        return percentCompleted;
    }

    public int getIsCompleted() {
        return isCompleted;
    }
}
