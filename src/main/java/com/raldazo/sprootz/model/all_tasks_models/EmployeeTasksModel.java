/*
 * Gson fills the fields by reflection through the SerializedName keys; only the getters read them.
 */
package com.raldazo.sprootz.model.all_tasks_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of the tasks assigned to an employee (employee/employee-assigned-task).
 */
public class EmployeeTasksModel {

    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Gson matches the key "data", not the field name, so renaming the field does not change
     * parsing.
     */
    @SerializedName("data")
    @Expose
    private List<EmployeeTasksData> employeeTaskData = null;

    public boolean getStatus() {
        return status;
    }

    public List<EmployeeTasksData> getEmployeeTaskData() {
        return employeeTaskData;
    }
}
