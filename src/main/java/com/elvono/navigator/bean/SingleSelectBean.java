package com.elvono.navigator.bean;

/**
 * One option of a locally stored question: its letter (the answer it stands for), its text and
 * its picture.
 */
public class SingleSelectBean {

    private String answer;
    private String question;
    private String quePic;

    public SingleSelectBean(String answer, String question, String quePic) {
        this.answer = answer;
        this.question = question;
        this.quePic = quePic;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getQuePic() {
        return quePic;
    }
}
