/*
 * Read-only Serializable lawyer reference holding only an id and a display name.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Lawyer of a case (CaseDetailBean.lawyerNames, PostBean.lawyers).
 */
public class LawyerPo implements Serializable {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
