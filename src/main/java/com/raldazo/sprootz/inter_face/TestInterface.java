package com.raldazo.sprootz.inter_face;

/**
 * Callback carrying four string values, then crt and ertype ints.
 */
public interface TestInterface {
    void getTestdata(String result, String time, String id, String score, int crt, int ertype);
}
