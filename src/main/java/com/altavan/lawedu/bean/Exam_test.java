package com.altavan.lawedu.bean;

import java.io.Serializable;

/** A user's answer to one exam question: answer is "questionId:letters", isSel 1 right / 0 wrong. */
public class Exam_test implements Serializable {

    private String answer;
    private int isSel;
    private String id;

    public Exam_test(String answer, int isSel, String id) {
        this.answer = answer;
        this.isSel = isSel;
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public String getId() {
        return id;
    }
}
