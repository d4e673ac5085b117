/*
 * Gson sets both fields from the "id" and "name" keys.
 */
package com.raldazo.sprootz.model.all_tests_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One skill test: its id and name.
 */
public class Datum {

    /**
     * Integer, not int, so a missing id reads as null.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
