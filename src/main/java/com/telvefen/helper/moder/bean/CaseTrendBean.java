/*
 * Serializable case-detail record holding a name, an int state and several text fields for amount,
 * fee, suit, description, pursuit and cause; only state has a setter, so every other field keeps
 * the value it was filled with.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Case detail block (lawCase.caseDetail) and trend row.
 */
public class CaseTrendBean implements Serializable {

    private String name;
    /**
     * state reads 0 until it is filled or set.
     */
    private int state;
    private String caseid;
    /**
     * amount and fee are Strings, so callers must parse them before doing arithmetic.
     */
    private String amount;
    private String fee;
    private String sue;
    private String sueStr;
    private String des;
    private String pursue;
    private String anyou;

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCaseid() {
        return caseid;
    }

    public String getAmount() {
        return amount;
    }

    public String getFee() {
        return fee;
    }

    public String getSue() {
        return sue;
    }

    public String getSueStr() {
        return sueStr;
    }

    public String getDes() {
        return des;
    }

    public String getPursue() {
        return pursue;
    }

    public String getAnyou() {
        return anyou;
    }
}
