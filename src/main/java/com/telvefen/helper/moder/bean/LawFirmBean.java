/*
 * Read-only Serializable agency record of an id, a display name and address text, each exposed
 * through a getter with no setter.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Law firm or legal-aid body (LawyerBean.agency / orgAgency).
 */
public class LawFirmBean implements Serializable {

    private String id;
    private String agencyName;
    private String addStr;

    public String getId() {
        return id;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAddStr() {
        return addStr;
    }
}
