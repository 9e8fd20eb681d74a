/*
 * Holds a lawyer's profile as plain mutable fields: contact and identity strings, picture
 * references, two LawFirmBean links, a UserInfo link, a list of ConsulTypeBean specialities and a
 * list of inner RecordsBean entries. Every accessor just reads or writes its field with no checks,
 * so each value stays null until its setter runs, and setters accept null. Lists and nested beans
 * are stored and returned by reference, so a change made through one holder is seen by every other
 * holder of the same object. The class and its inner RecordsBean both implement Serializable, and
 * default Java serialization of a LawyerBean also writes the nested objects and lists it
 * references.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * There is no declared constructor, so the implicit public no-arg constructor builds an instance
 * with every field null. During serialization, a nested LawFirmBean, UserInfo or ConsulTypeBean
 * that is not Serializable at runtime makes writeObject throw NotSerializableException.
 */
public class LawyerBean implements Serializable {

    /**
     * addStr is independent of address further down: no accessor copies one into the other, so
     * setting one leaves the other unchanged.
     */
    private String addStr;
    private String memo;
    private String tel;
    private String id;
    /**
     * startDate and age are raw strings that nothing here parses or checks, so whatever text the
     * caller supplies is kept as is, including an empty string.
     */
    private String startDate;
    private String age;
    /**
     * busPic, licencePic and headPic, like occPic and occAgePic below, are plain strings with no
     * validation in this class.
     */
    private String busPic;
    private String licencePic;
    private String agencyName;
    private String headPic;
    private String agencyCode;
    private String manager;
    /**
     * orgAgency and agency are separate LawFirmBean references with their own accessors; setting
     * one never touches the other, and either may be null.
     */
    private LawFirmBean orgAgency;
    private LawFirmBean agency;
    private UserInfo userReal;
    /**
     * specialityList is kept independently of the single speciality string below; no method here
     * derives one from the other, so code that changes one has to change the other itself.
     */
    private List<ConsulTypeBean> specialityList;
    private String occNo;
    private String address;
    private String speciality;
    private String logo;
    private String content;
    private String title;
    /**
     * isPub is a String, not a boolean, so callers compare text; because its getter is named
     * getIsPub, bean introspection reports a property called isPub.
     */
    private String isPub;
    private String occPic;
    private String occAgePic;
    /**
     * Holds entries of the inner RecordsBean type; each entry carries a hidden reference to the
     * LawyerBean it was created through, which need not be this one.
     */
    private List<RecordsBean> records;

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through the
     * result changes this bean; returns null if setRecords was never called.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show up here; passing null clears the field.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public LawFirmBean getOrgAgency() {
        return orgAgency;
    }

    public void setOrgAgency(LawFirmBean orgAgency) {
        this.orgAgency = orgAgency;
    }

    public String getManager() {
        return manager;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIsPub() {
        return isPub;
    }

    public void setIsPub(String isPub) {
        this.isPub = isPub;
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

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public List<ConsulTypeBean> getSpecialityList() {
        return specialityList;
    }

    public void setSpecialityList(List<ConsulTypeBean> specialityList) {
        this.specialityList = specialityList;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBusPic() {
        return busPic;
    }

    public void setBusPic(String busPic) {
        this.busPic = busPic;
    }

    public String getLicencePic() {
        return licencePic;
    }

    public void setLicencePic(String licencePic) {
        this.licencePic = licencePic;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public LawFirmBean getAgency() {
        return agency;
    }

    public void setAgency(LawFirmBean agency) {
        this.agency = agency;
    }

    public UserInfo getUserReal() {
        return userReal;
    }

    public void setUserReal(UserInfo userReal) {
        this.userReal = userReal;
    }

    /**
     * RecordsBean is a non-static inner class, so it can only be created through an existing
     * LawyerBean, as in lawyer.new RecordsBean(id, name), and serializing a record also serializes
     * that enclosing LawyerBean. It repeats many LawyerBean fields and adds others such as name,
     * state, createTime, goTime and the agencyId/agencyName pair.
     */
    public class RecordsBean implements Serializable {

        private String addStr;
        private String addStr2;
        private String age;
        /**
         * The agency object sits alongside the plain agencyId and agencyName strings; the class
         * never keeps them in step, so the object and the strings can disagree.
         */
        private LawFirmBean agency;
        private String announcement;
        private String auditContent;
        private String busPic;
        private String contact;
        private String content;
        private String createTime;
        private String goTime;
        private String headPic;
        private String id;
        private String isPub;
        private String licencePic;
        private String logo;
        private String memo;
        private String name;
        private String occAgePic;
        private String occNo;
        private String occPic;
        /**
         * orgAgencyId and realId are plain id strings; unlike the outer class, a record keeps no
         * orgAgency object, only this id.
         */
        private String orgAgencyId;
        private String realId;
        private String serve;
        private String serveTime;
        private String speciality;
        private List<ConsulTypeBean> specialityList;
        private String startDate;
        /**
         * state is a primitive int, so a record whose state was never set reads 0, the same as an
         * explicit 0; callers cannot tell the two apart.
         */
        private int state;
        private String tel;
        private String title;
        private String url;
        private UserInfo userReal;
        /**
         * Initialised to false in its declaration; every other field not set by the constructor
         * starts null or 0.
         */
        private boolean isMineAnccy = false;
        private String agencyId;
        private String agencyName;

        /**
         * This is the only constructor, so every record starts with these two values, which may
         * themselves be null; all other fields stay null, 0 or false until their setters run.
         */
        public RecordsBean(String agencyId, String agencyName) {
            this.agencyId = agencyId;
            this.agencyName = agencyName;
        }

        public String getLogo() {
            return logo;
        }

        /**
         * From the isMineAnccy()/setMineAnccy() pair, bean introspection derives a property named
         * mineAnccy, while the field is named isMineAnccy. Mapping by field and mapping by
         * accessor therefore see different names.
         */
        public boolean isMineAnccy() {
            return isMineAnccy;
        }

        public void setMineAnccy(boolean mineAnccy) {
            isMineAnccy = mineAnccy;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getAddStr2() {
            return addStr2;
        }

        public void setAddStr2(String addStr2) {
            this.addStr2 = addStr2;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getServe() {
            return serve;
        }

        public void setServe(String serve) {
            this.serve = serve;
        }

        public String getServeTime() {
            return serveTime;
        }

        public void setServeTime(String serveTime) {
            this.serveTime = serveTime;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getGoTime() {
            return goTime;
        }

        public void setGoTime(String goTime) {
            this.goTime = goTime;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public void setAnnouncement(String announcement) {
            this.announcement = announcement;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Returns the stored list reference, so edits through it reach this record, and it returns
         * null when the list was never set.
         */
        public List<ConsulTypeBean> getSpecialityList() {
            return specialityList;
        }

        public void setSpecialityList(List<ConsulTypeBean> specialityList) {
            this.specialityList = specialityList;
        }

        public String getBusPic() {
            return busPic;
        }

        public void setBusPic(String busPic) {
            this.busPic = busPic;
        }

        public String getLicencePic() {
            return licencePic;
        }

        public void setLicencePic(String licencePic) {
            this.licencePic = licencePic;
        }

        public String getAgencyName() {
            return agencyName;
        }

        public void setAgencyName(String agencyName) {
            this.agencyName = agencyName;
        }

        public String getAddStr() {
            return addStr;
        }

        public void setAddStr(String addStr) {
            this.addStr = addStr;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public LawFirmBean getAgency() {
            return agency;
        }

        public void setAgency(LawFirmBean agency) {
            this.agency = agency;
        }

        public UserInfo getUserReal() {
            return userReal;
        }

        public void setUserReal(UserInfo userReal) {
            this.userReal = userReal;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getAgencyId() {
            return agencyId;
        }

        public void setAgencyId(String agencyId) {
            this.agencyId = agencyId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        public String getOccNo() {
            return occNo;
        }

        public void setOccNo(String occNo) {
            this.occNo = occNo;
        }

        public String getOrgAgencyId() {
            return orgAgencyId;
        }

        public void setOrgAgencyId(String orgAgencyId) {
            this.orgAgencyId = orgAgencyId;
        }

        public String getIsPub() {
            return isPub;
        }

        public void setIsPub(String isPub) {
            this.isPub = isPub;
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

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getRealId() {
            return realId;
        }

        public void setRealId(String realId) {
            this.realId = realId;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getAuditContent() {
            return auditContent;
        }

        public void setAuditContent(String auditContent) {
            this.auditContent = auditContent;
        }
    }
}
