/*
 * Plain holder for one quiz reply: a question id, the chosen answer and the attempet count, all as
 * boxed Integers.
 */
package com.raldazo.sprootz.model;

public class QuizData {
    Integer question_id;
    Integer answer;
    Integer attempet;

    public QuizData(Integer question_id, Integer answer, Integer attempet) {
        this.question_id = question_id;
        this.answer = answer;
        this.attempet = attempet;
    }

    /**
     * The empty constructor leaves all three fields null, so the getters return null until the
     * setters are called.
     */
    public QuizData() {
    }

    public Integer getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(Integer question_id) {
        this.question_id = question_id;
    }

    public Integer getAnswer() {
        return answer;
    }

    public void setAnswer(Integer answer) {
        this.answer = answer;
    }

    public Integer getAttempet() {
        return attempet;
    }

    public void setAttempet(Integer attempet) {
        this.attempet = attempet;
    }
}
