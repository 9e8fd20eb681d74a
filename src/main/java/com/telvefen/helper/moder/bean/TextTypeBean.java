/*
 * Multi-purpose Serializable record: as a page it carries records, as one document content, url
 * and type2, as a wallet row memo, amount2 and createTime, and as a local group it is built with
 * (type1, caseId) and collects Records. Records is a non-static inner class, so every Records is
 * created through an enclosing object, as group.new Records(caseId, type2), and keeps a reference
 * to it.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Document page (records), one document (content, url, type2), a wallet flow row (memo,
 * amount2, createTime) or a local document group (type1 = group name) collecting records of that type1.
 */
public class TextTypeBean implements Serializable {

    private String caseId;
    private String type1;
    private String type2;
    private String content;
    private String url;
    private String memo;
    private String amount2;
    private String createTime;
    /**
     * Starts as an empty list so a local group can add records at once; the getter returns this
     * same list, not a copy.
     */
    private List<Records> records = new ArrayList<>();

    public TextTypeBean() {
    }

    public TextTypeBean(String type1, String caseId) {
        this.type1 = type1;
        this.caseId = caseId;
    }

    public String getCaseId() {
        return caseId;
    }

    public String getType1() {
        return type1;
    }

    public String getType2() {
        return type2;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getMemo() {
        return memo;
    }

    public String getAmount2() {
        return amount2;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<Records> getRecords() {
        return records;
    }

    /**
     * Non-static, so serializing a Records also writes the enclosing TextTypeBean through its
     * hidden outer reference.
     */
    public class Records implements Serializable {

        private String id;
        private String caseId;
        private String type1;
        private String type2;
        private String name;
        private String ask;
        private String answer;
        private int state;

        /**
         * Sets only caseId and type2, leaving id, type1, name, ask and answer null and state 0;
         * getType1 reads the record's own type1 field, not the group's, so it returns null for
         * records built here.
         */
        public Records(String caseId, String type2) {
            this.caseId = caseId;
            this.type2 = type2;
        }

        public String getId() {
            return id;
        }

        public String getCaseId() {
            return caseId;
        }

        public String getType1() {
            return type1;
        }

        public String getType2() {
            return type2;
        }

        public String getName() {
            return name;
        }

        public String getAsk() {
            return ask;
        }

        public String getAnswer() {
            return answer;
        }

        public int getState() {
            return state;
        }
    }
}
