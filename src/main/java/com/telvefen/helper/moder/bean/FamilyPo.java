/*
 * Mutable Serializable record of one family member in which every field is a String with both
 * getter and setter. relation with relationName and work with workName form pairs, but each setter
 * writes only its own field, so changing relation leaves relationName unchanged and callers must
 * set both sides.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Family member of a party (AccuserPo.clientList).
 */
public class FamilyPo implements Serializable {

    private String name;
    /**
     * sex is a String here, while AccuserPo.sex is an int, so copying between them needs a
     * conversion.
     */
    private String sex;
    /**
     * age and income are kept as text, with no numeric check.
     */
    private String age;
    private String income;
    private String relation;
    private String relationName;
    private String work;
    private String workName;
    private String danwei;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getDanwei() {
        return danwei;
    }

    public void setDanwei(String danwei) {
        this.danwei = danwei;
    }
}
