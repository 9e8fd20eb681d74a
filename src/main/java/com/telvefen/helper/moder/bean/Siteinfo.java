/*
 * Serializable reply used for login and wallet calls: token, uid, user type and agency and
 * verification flags for a session, and amount2 with records of TextTypeBean flow rows for the
 * wallet. All fields are read-only here, and any int never filled reads as 0, which cannot be told
 * apart from an explicit 0.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Login session (api/v1/login) and wallet (account/my, account/flow, cash/query).
 */
public class Siteinfo implements Serializable {

    private String token;
    private int userType;
    private String uid;
    private int orgAgencyState;
    private String orgAgencyId;
    private String agencyI;
    private int isReal;
    private int isLawyer;
    private int isLawyerAdd;
    /**
     * amount2 is text, so parse it before any arithmetic.
     */
    private String amount2;
    private List<TextTypeBean> records;

    public String getToken() {
        return token;
    }

    public int getUserType() {
        return userType;
    }

    public String getUid() {
        return uid;
    }

    public int getOrgAgencyState() {
        return orgAgencyState;
    }

    public String getOrgAgencyId() {
        return orgAgencyId;
    }

    public String getAgencyI() {
        return agencyI;
    }

    public int getIsReal() {
        return isReal;
    }

    public int getIsLawyer() {
        return isLawyer;
    }

    public int getIsLawyerAdd() {
        return isLawyerAdd;
    }

    public String getAmount2() {
        return amount2;
    }

    public List<TextTypeBean> getRecords() {
        return records;
    }
}
