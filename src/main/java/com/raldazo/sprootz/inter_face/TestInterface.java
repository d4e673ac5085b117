package com.raldazo.sprootz.inter_face;

/**
 * Callback carrying four string values, then mainpos and subpos ints.
 */
public interface TestInterface {
    void getTestdata(String queId, String catId, String answerId, String answerName, int mainpos, int subpos);
}
