/*
 * Holds one answer as three string ids: the question, the category and the chosen answer. There is
 * no empty constructor, so each instance needs all three values when it is created.
 */
package com.raldazo.sprootz.model;

public class TestAnswerModel {
    String queid, catid, ansid;

    public TestAnswerModel(String queid, String catid, String ansid) {
        this.queid = queid;
        this.catid = catid;
        this.ansid = ansid;
    }

    public String getQueid() {
        return queid;
    }

    public void setQueid(String queid) {
        this.queid = queid;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getAnsid() {
        return ansid;
    }

    public void setAnsid(String ansid) {
        this.ansid = ansid;
    }
}
