/*
 * Serializable holder for two agency string identifiers. Plain getters and setters read and write
 * them without any checks, and both stay null until set.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

public class AgencyPo implements Serializable{

    private String agencyId;
    private String agencyNo;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyNo() {
        return agencyNo;
    }

    public void setAgencyNo(String agencyNo) {
        this.agencyNo = agencyNo;
    }

}
