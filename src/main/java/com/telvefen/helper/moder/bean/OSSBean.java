/*
 * Serializable reply shared by three calls: temporary OSS upload credentials (key id, secret,
 * security token, endpoint, bucket), the two strings J and L, and the evidence group list. All
 * fields have getters only, and those absent from a given reply stay null.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * OSS upload credentials (oss/getOss), certification flags J/L (agency/isRZ) and the
 * evidence list (caseEvidence/evidenceList).
 */
public class OSSBean implements Serializable {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String endpoint;
    private String bucketName;
    private String J;
    private String L;
    /**
     * Holds ProofFragmentBean groups, each of which may nest child groups in its own list.
     */
    private List<ProofFragmentBean> caseEvidences;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getJ() {
        return J;
    }

    public String getL() {
        return L;
    }

    public List<ProofFragmentBean> getCaseEvidences() {
        return caseEvidences;
    }
}
