package com.raldazo.sprootz.model;

/**
 * One result row: the category heading, the marks obtained (a plain integer string) and the
 * maximum marks, in the order of the extras data, r and t.
 */
public class ResultModel {
    String heading;
    String progress;
    String total;

    public ResultModel(String heading, String progress, String total) {
        this.heading = heading;
        this.progress = progress;
        this.total = total;
    }

    public String getHeading() {
        return heading;
    }

    public String getProgress() {
        return progress;
    }
}
