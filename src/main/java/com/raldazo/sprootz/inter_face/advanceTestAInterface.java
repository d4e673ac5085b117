package com.raldazo.sprootz.inter_face;

/**
 * Callback carrying three string ids and two int positions.
 */
public interface advanceTestAInterface {
    void advancetesta(String questionid, String id, String corid,int posSub,int selectpost);
}
