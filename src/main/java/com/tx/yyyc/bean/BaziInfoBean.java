/*
 * Value object whose four fields are fixed by the constructor and only read back afterwards; score
 * is stored as given, with no range check.
 */
package com.tx.yyyc.bean;

/**
 * 先天总运的一张卡片：标题、详解、分数、评语
 */
public class BaziInfoBean {
    private String title;
    private String explain;
    private int score;
    private String comment;

    public BaziInfoBean(String title, String explain, int score, String comment) {
        this.title = title;
        this.explain = explain;
        this.score = score;
        this.comment = comment;
    }

    public String getTitle() {
        return title;
    }

    public String getExplain() {
        return explain;
    }

    public int getScore() {
        return score;
    }

    public String getComment() {
        return comment;
    }
}
