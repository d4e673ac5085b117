/*
 * Gson model for a job listing response: status and msg strings, a "data" array of job entries and
 * a "filterdata" array of filter groups. Each filter option carries a name, an id and a flag. Job
 * entries hold every value as a String, including ids, counts, dates, flags and salary bounds
 * split into lac and thou parts. JobModel and MainListModel declare only constructors with
 * arguments, so Gson allocates them without running field initializers. filterdatalist and list
 * use implicit no-arg constructors and keep their defaults.
 */
package com.raldazo.sprootz.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class JobModel {


    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;

    /**
     * Gson builds JobModel without its initializers, so a response lacking "data" leaves this
     * null, not empty.
     */
    @SerializedName("data")
    public ArrayList<MainListModel> mainlist = new ArrayList<>();

    /**
     * The same holds here: with no "filterdata" key, the list is null.
     */
    @SerializedName("filterdata")
    public ArrayList<filterdatalist> filterlist = new ArrayList<>();

    /**
     * Stores the given references as they are, so later changes to these lists show up here, and
     * null arguments give null fields.
     */
    public JobModel(String status, String msg, ArrayList<MainListModel> mainlist, ArrayList<filterdatalist> filterlist) {
        this.status = status;
        this.msg = msg;
        this.mainlist = mainlist;
        this.filterlist = filterlist;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<MainListModel> getMainlist() {
        return mainlist;
    }

    public void setMainlist(ArrayList<MainListModel> mainlist) {
        this.mainlist = mainlist;
    }

    public ArrayList<filterdatalist> getFilterlist() {
        return filterlist;
    }

    public void setFilterlist(ArrayList<filterdatalist> filterlist) {
        this.filterlist = filterlist;
    }

    /**
     * One job entry; numeric values such as no_of_post, the salary parts and the total counts
     * arrive as strings and need parsing before any arithmetic.
     */
    public static class MainListModel {
        @SerializedName("job_id")
        public String job_id;
        @SerializedName("job_title")
        public String job_title;
        @SerializedName("company_name")
        public String company_name;
        @SerializedName("no_of_post")
        public String no_of_post;
        @SerializedName("profile_image")
        public String profile_image;
        @SerializedName("job_shift")
        public String job_shift;
        /**
         * Each salary bound arrives as two strings, a lac part and a thou part; this class does
         * not combine them.
         */
        @SerializedName("min_salary_lac")
        public String min_salary_lac;
        @SerializedName("min_salary_thou")
        public String min_salary_thou;
        @SerializedName("max_salary_lac")
        public String max_salary_lac;
        @SerializedName("max_salary_thou")
        public String max_salary_thou;
        @SerializedName("city_name")
        public String city_name;
        @SerializedName("msp_name")
        public String msp_name;
        @SerializedName("msp_email")
        public String msp_email;
        @SerializedName("msp_mobile_no")
        public String msp_mobile_no;
        @SerializedName("contact_person_name")
        public String contact_person_name;
        @SerializedName("contact_person_mobile_no")
        public String contact_person_mobile_no;
        @SerializedName("contact_person_email")
        public String contact_person_email;


        /**
         * Dates are kept exactly as sent; no parsing happens here.
         */
        @SerializedName("date_of_start")
        public String date_of_start;

        @SerializedName("date_of_end")
        public String date_of_end;
        @SerializedName("job_title_id")
        public String job_title_id;
        @SerializedName("performwork_name")
        public String performwork_name;
        @SerializedName("salary_type_name")
        public String salary_type_name;
        @SerializedName("location_id")
        public String location_id;
        @SerializedName("msp_id")
        public String msp_id;
        @SerializedName("job_description")
        public String job_description;
        @SerializedName("country_id")
        public String country_id;
        @SerializedName("city_id")
        public String city_id;
        /**
         * is_joined, isapplyed and the other flags are strings, so checks compare text rather than
         * booleans.
         */
        @SerializedName("is_joined")
        public String is_joined;

        @SerializedName("hiredcandidate")
        public String hiredcandidate;
        @SerializedName("rejectcanditate")
        public String rejectcanditate;

        @SerializedName("salary_type")
        public String salary_type;
        @SerializedName("type_employment")
        public String type_employment;
        @SerializedName("salary_mode")
        public String salary_mode;
        @SerializedName("remotely_access")
        public String remotely_access;

        /**
         * Pairs such as type_employment and type_employment_name map separate keys; neither is
         * derived from the other here.
         */
        @SerializedName("type_employment_name")
        public String type_employment_name;
        @SerializedName("type_employment_name_new")
        public String type_employment_name_new;
        @SerializedName("mode_of_salary_name")
        public String mode_of_salary_name;
        @SerializedName("qualification_id")
        public String qualification_id;
        @SerializedName("experence_required")
        public String experence_required;
        @SerializedName("education_name")
        public String education_name;
        @SerializedName("shift_name")
        public String shift_name;
        @SerializedName("locationname")
        public String locationname;
        /**
         * shift_name and shiftname are separate keys, each read on its own.
         */
        @SerializedName("shiftname")
        public String shiftname;
        @SerializedName("industry_type_name")
        public String industry_type_name;
        @SerializedName("receive_application_on_name")
        public String receive_application_on_name;
        @SerializedName("resume_required")
        public String resume_required;
        @SerializedName("resume_required_name")
        public String resume_required_name;
        @SerializedName("remotely_access_name")
        public String remotely_access_name;
        @SerializedName("created_at")
        public String created_at;

        @SerializedName("status_name")
        public String status_name;

        @SerializedName("is_planned_start_date")
        public String is_planned_start_date;
        @SerializedName("is_planned_start_date_name")
        public String is_planned_start_date_name;
        @SerializedName("is_planned_end_date")
        public String is_planned_end_date;
        @SerializedName("is_planned_end_date_name")
        public String is_planned_end_date_name;
        @SerializedName("isapplyed")
        public String isapplyed;
        @SerializedName("about_us")
        public String about_us;
        @SerializedName("salary_mode_name")
        public String salary_mode_name;
        @SerializedName("msp_qualfication")
        public String msp_qualfication;
        @SerializedName("totalworkforce")
        public String totalworkforce;
        @SerializedName("verified_workforce")
        public String verified_workforce;
        @SerializedName("totalcandiate")
        public String totalcandiate;
        @SerializedName("totalupskilled")
        public String totalupskilled;
        @SerializedName("totalassessed")
        public String totalassessed;
        @SerializedName("msp_website")
        public String msp_website;

        @SerializedName("assesment_test_name")
        public String assesment_test_name;

        @SerializedName("sharewithmanpower")
        public String sharewithmanpower;

        /**
         * The only constructor: it sets company_name and leaves every other field null. Gson does
         * not call it, so entries parsed from JSON are filled purely from their keys.
         */
        public MainListModel(String company_name) {
            this.company_name = company_name;
        }
    }

    /**
     * One filter group: a name and a title, with its options under "data".
     */
    public static class filterdatalist {

        @SerializedName("name")
        public String name;

        @SerializedName("title")
        public String title;

        /**
         * This class has the implicit no-arg constructor, so the initializer runs and a group
         * without "data" gets an empty list.
         */
        @SerializedName("data")
        public ArrayList<list> subcat_filter = new ArrayList<>();
    }

    /**
     * One option in a filter group, holding the id and name that were sent plus a local flag.
     */
    public static class list {
        @SerializedName("name")
        public String name;
        @SerializedName("id")
        public String id;
        /**
         * Unannotated, so Gson sets it only from a "flag" key and otherwise it stays "0". Callers
         * change it through setFlag.
         */
        public String flag = "0";

        public String getFlag() {
            return flag;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }

}
