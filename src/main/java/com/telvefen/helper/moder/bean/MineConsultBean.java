/*
 * One Serializable type for three page shapes: home questions fill questions, a paged list fills
 * records, and a single question fills id through nickName plus quesHdListVoList. Fields that
 * belong to the other shapes stay null, so callers should read only those matching the call they
 * made.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Consultation page: home questions, paged records, or one question with its replies.
 */
public class MineConsultBean implements Serializable {

    private List<ConsulTypeBean> questions;
    private List<ConsulTypeBean> records;
    private String id;
    private String uid;
    private String content;
    private String createTime;
    private String addStr;
    private String headPic;
    private String nickName;
    /**
     * Each reply keeps its own follow-ups in LawyerRepayBean.hdList, giving two levels below the
     * question: replies, then follow-ups.
     */
    private List<LawyerRepayBean> quesHdListVoList;

    public List<ConsulTypeBean> getQuestions() {
        return questions;
    }

    public List<ConsulTypeBean> getRecords() {
        return records;
    }

    public String getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getAddStr() {
        return addStr;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public List<LawyerRepayBean> getQuesHdListVoList() {
        return quesHdListVoList;
    }
}
