/*
 * Read-only colleague record of an id, a display name and a mobile number, each a String exposed
 * through a getter with no setter.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Colleague row of puser/colleague/*.
 */
public class ColleageBean implements Serializable {

    private String user_id;
    private String user_name;
    private String mobile_no;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }
}
