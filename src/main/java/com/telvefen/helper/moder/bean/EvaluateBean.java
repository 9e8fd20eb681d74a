/*
 * One rating pair of a category name and a score string; name is fixed by the constructor, and
 * only score can change afterwards, through setScore.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * One satisfaction rating (category name and score) sent in CaseSignPo.SatisfiePo.
 */
public class EvaluateBean implements Serializable {

    private String name;
    /**
     * score is text, so no range is enforced here.
     */
    private String score;

    public EvaluateBean(String name, String score) {
        this.name = name;
        this.score = score;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
