/*
 * Callback passing a question id, an id and an option, all strings.
 */
package com.raldazo.sprootz.inter_face;

public interface advanceTestCInterface {
    void advancetestc(String questionid, String id, String option);
}
