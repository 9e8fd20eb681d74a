/*
 * Serializable reply record with author uid, parent pid, display name, avatar, text and time, plus
 * hdList of nested Hdbean follow-ups. Hdbean carries only uid, content and createTime, so a
 * follow-up has no name or avatar of its own.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to a consultation question, with its follow-ups in hdList.
 */
public class LawyerRepayBean implements Serializable {

    private String uid;
    private String pid;
    private String showName;
    private String headPic;
    private String content;
    private String createTime;
    /**
     * Has no initializer, so it stays null unless filled; check it before iterating.
     */
    private List<Hdbean> hdList;

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

    public String getShowName() {
        return showName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<Hdbean> getHdList() {
        return hdList;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing reply.
     */
    public static class Hdbean implements Serializable {

        private String uid;
        private String content;
        private String createTime;

        public String getUid() {
            return uid;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
