package com.raldazo.sprootz.inter_face;

/**
 * Callback carrying a question id, an answer id, the answer's name and two int positions.
 */
public interface advanceTestAInterface {
    void advancetesta(String questionid, String id, String answerName,int posSub,int quepos);
}
