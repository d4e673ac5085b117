/*
 * Gson model for an employee response: status and token strings plus one "data" object that holds
 * the employee record. The record is read through getEmployee_datalist, which returns null when
 * the response lacks "data" because the field has no initializer.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

public class EmployeeModel {


    @SerializedName("status")
    public String status;

    @SerializedName("token")
    public String token;


    @SerializedName("data")
    private MainListModel employee_datalist;


    public static class MainListModel {

        /**
         * id and employer_id are ints, so absent keys read as 0; every other field is a String and
         * stays null when absent.
         */
        @SerializedName("id")
        public int id;
        @SerializedName("employer_id")
        public int employer_id;
        @SerializedName("age")
        public String age;
        @SerializedName("employee_name")
        public String employee_name;
        @SerializedName("image")
        public String image;
        @SerializedName("aadhaar_no")
        public String aadhaar_no;
        @SerializedName("mobile_no")
        public String mobile_no;
        @SerializedName("email_address")
        public String email_address;
        @SerializedName("location")
        public String location;
        @SerializedName("document")
        public String document;
        @SerializedName("account_token")
        public String account_token;
        @SerializedName("active")
        public String active;
        @SerializedName("search_made")
        public String search_made;
        @SerializedName("otp")
        public String otp;
        
    }

    public MainListModel getEmployee_datalist() {
        return employee_datalist;
    }

    public void setEmployee_datalist(MainListModel employee_datalist) {
        this.employee_datalist = employee_datalist;
    }
}
