/*
 * Holds one task entry read from JSON by Gson, with its id, name, type, completion values, a
 * reference id and two further strings, all kept as given; the accessors only copy values in and
 * out of the fields.
 */
package com.raldazo.sprootz.model.all_tasks_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * Completion is held as a String, not a boolean, so callers compare text; iscompleteText
     * beside it is a second, separate string.
     */
    @SerializedName("iscomplete")
    @Expose
    private String iscomplete;
    @SerializedName("iscompleteText")
    @Expose
    private String iscompleteText;
    @SerializedName("referenceid")
    @Expose
    private String referenceid;
    @SerializedName("assigndate")
    @Expose
    private String assigndate;
    @SerializedName("timeline")
    @Expose
    private String timeline;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRefrenceId()
    {
        return referenceid;
    }

    public String getIscompleteText() {
        return iscompleteText;
    }

    public void setIscompleteText(String iscompleteText) {
        this.iscompleteText = iscompleteText;
    }

    public String getAssigndate() {
        return assigndate;
    }

    public void setAssigndate(String assigndate) {
        this.assigndate = assigndate;
    }

    public String getTimeline() {
        return timeline;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
    }

    public void setRefrenceId(String referenceid)
    {
        this.referenceid = referenceid;
    }

    public String getIsComplete() {
        return iscomplete;
    }

    public void setIsComplete(String iscomplete) {
        this.iscomplete = iscomplete;
    }

    public void setName(String name) {
        this.name = name;
    }



}
