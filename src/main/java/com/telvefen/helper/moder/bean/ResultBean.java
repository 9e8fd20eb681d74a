/*
 * Request body assembled through setters, after which ProofBean files are added through
 * getAddress().add; only address has a getter, so the other fields are write-only in this class.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * JSON body of caseEvidence/evidence/add; address holds the uploaded files.
 */
public class ResultBean implements Serializable {

    private String caseId;
    private String tag;
    private String isSee;
    private String type;
    private String perfix;
    /**
     * Starts as an empty list so files can be added without a null check; the getter returns this
     * same list, not a copy.
     */
    private List<ProofBean> address = new ArrayList<>();

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setIsSee(String isSee) {
        this.isSee = isSee;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setPerfix(String perfix) {
        this.perfix = perfix;
    }

    public List<ProofBean> getAddress() {
        return address;
    }
}
