/*
 * Read-only city row of area code, short name, full name, initial and point id, all Strings with
 * getters only; it does not implement Serializable, so it cannot travel as a Serializable extra.
 */
package com.telvefen.helper.moder.bean;

/**
 * City entry of the destination search list.
 */
public class JsonCityBean {

    private String adcode;
    private String areaname;
    private String fullname;
    private String initial;
    private String point_id;

    public String getAdcode() {
        return adcode;
    }

    public String getAreaname() {
        return areaname;
    }

    public String getFullname() {
        return fullname;
    }

    public String getInitial() {
        return initial;
    }

    public String getPoint_id() {
        return point_id;
    }
}
