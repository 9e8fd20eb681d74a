/*
 * Serializable profile bean that Gson fills from reply JSON by matching field names, so it can
 * travel in Intent extras. Most fields have only a getter, so their values come only from a parsed
 * reply. The few setters cover the fields that app code writes before showing or sending the
 * object. One class serves both a single profile and a paged news reply, where the outer object's
 * records list holds further UserInfo items.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * User profile (user/personalDetail, lawyer.userReal); news pages carry their messages
 * (title, content, createTime) in records.
 */
public class UserInfo implements Serializable {

    /**
     * Getter only: uid is read from replies and never written by app code.
     */
    private String uid;
    private String mobile;
    private String nickName;
    private String name;
    /**
     * ApplyHelpActivity shows 0 as female and any other value as male.
     */
    private int sex;
    private String headPic;
    /**
     * isReal, isLawyer and isLawyerAdd are int flags as the server sends them, read-only here.
     */
    private int isReal;
    private int isLawyer;
    private int isLawyerAdd;
    /**
     * Each agency has an id and a name. The org and admin variants come only from the reply and
     * have no setters.
     */
    private String agencyId;
    private String agencyName;
    private String orgAgencyId;
    private String orgAgencyName;
    private String adminAgencyId;
    private String adminOrgAgencyId;
    private String province;
    private String city;
    private String area;
    private String address;
    private String addStr;
    /**
     * qm and qmPic have getters only, so their values come only from the parsed reply.
     */
    private String qm;
    private String qmPic;
    private String occPic;
    private String occAgePic;
    private String occNo;
    private String startDate;
    /**
     * title, content and createTime are filled on the items inside records rather than on the
     * outer profile.
     */
    private String title;
    private String content;
    private String createTime;
    /**
     * Self-typed list, so Gson builds nested UserInfo objects. It stays null when the reply has no
     * records key.
     */
    private List<UserInfo> records;

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns 0 when the reply omits sex, because that is the int default.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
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

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getOrgAgencyId() {
        return orgAgencyId;
    }

    public String getOrgAgencyName() {
        return orgAgencyName;
    }

    public String getAdminAgencyId() {
        return adminAgencyId;
    }

    public String getAdminOrgAgencyId() {
        return adminOrgAgencyId;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getAddress() {
        return address;
    }

    public String getAddStr() {
        return addStr;
    }

    public String getQm() {
        return qm;
    }

    public String getQmPic() {
        return qmPic;
    }

    public String getOccPic() {
        return occPic;
    }

    public void setOccPic(String occPic) {
        this.occPic = occPic;
    }

    public String getOccAgePic() {
        return occAgePic;
    }

    public void setOccAgePic(String occAgePic) {
        this.occAgePic = occAgePic;
    }

    public String getOccNo() {
        return occNo;
    }

    public void setOccNo(String occNo) {
        this.occNo = occNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Callers must null-check: Gson leaves the list null when the key is missing.
     */
    public List<UserInfo> getRecords() {
        return records;
    }
}
