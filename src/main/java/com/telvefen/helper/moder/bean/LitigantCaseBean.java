/*
 * Groups one case's data: a case number, an isNeedStr text flag, several party lists, a list of
 * CaseTrendBean entries, the CaseDetailBean in lawCase and a list of nested RecordsBean entries.
 * Each nested RecordsBean ties a case number, a reason, and sue and state values to a list of
 * LawyerBean objects and its own CaseDetailBean. All accessors read or write fields directly, so
 * values are null or 0 until set and lists are shared by reference. The outer and nested classes
 * both implement Serializable, so serializing a case also writes every non-null list and nested
 * bean it holds.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-arg constructor exists, so a new instance has every field null.
 */
public class LitigantCaseBean implements Serializable {

    private String caseNo;
    /**
     * isNeedStr is text rather than a boolean; nothing here interprets it, so callers compare its
     * string value themselves.
     */
    private String isNeedStr;

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getIsNeedStr() {
        return isNeedStr;
    }

    public void setIsNeedStr(String isNeedStr) {
        this.isNeedStr = isNeedStr;
    }

    /**
     * None of these fields has an initialiser, so declaring them after the first accessors changes
     * nothing, and all of them start null.
     */
    private String id;
    private List<EntrustPo> threes;
    /**
     * accuserList holds AccuserPo objects, while accusers holds CaseTrendBean objects, the same
     * element type as caseTrends. The two accuser lists are separate fields with their own
     * accessors and are never merged here.
     */
    private List<AccuserPo> accuserList;
    private List<CaseTrendBean> accusers;
    /**
     * threes and duifangs share the EntrustPo element type but are distinct lists; setting one
     * leaves the other as it was.
     */
    private List<EntrustPo> duifangs;
    private List<CaseTrendBean> caseTrends;
    private CaseDetailBean lawCase;
    /**
     * RecordsBean here names the static nested class declared below, not LawyerBean's inner class
     * of the same simple name; the two types are unrelated and not interchangeable.
     */
    private List<RecordsBean> records;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<EntrustPo> getThrees() {
        return threes;
    }

    public void setThrees(List<EntrustPo> threes) {
        this.threes = threes;
    }

    public List<AccuserPo> getAccuserList() {
        return accuserList;
    }

    public void setAccuserList(List<AccuserPo> accuserList) {
        this.accuserList = accuserList;
    }

    public List<CaseTrendBean> getAccusers() {
        return accusers;
    }

    public void setAccusers(List<CaseTrendBean> accusers) {
        this.accusers = accusers;
    }

    public List<EntrustPo> getDuifangs() {
        return duifangs;
    }

    public void setDuifangs(List<EntrustPo> duifangs) {
        this.duifangs = duifangs;
    }

    public List<CaseTrendBean> getCaseTrends() {
        return caseTrends;
    }

    public void setCaseTrends(List<CaseTrendBean> caseTrends) {
        this.caseTrends = caseTrends;
    }

    public CaseDetailBean getLawCase() {
        return lawCase;
    }

    public void setLawCase(CaseDetailBean lawCase) {
        this.lawCase = lawCase;
    }
    /**
     * The class has no setter for records, so outside code can only read this list; the getter
     * returns the stored reference or null.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }
    /**
     * As a static nested class, it can be created without a LitigantCaseBean, and serializing it
     * does not drag an enclosing case along. It repeats many lawyer-profile fields and adds
     * case-related ones such as reason, caseNo, sue, stateStr, isAid and caseDetail.
     */
    public static class RecordsBean implements Serializable {

        private String createTime;
        private String id;
        private String occAgePic;
        private String occNo;
        private String occPic;
        private String speciality;
        private String orgAgencyId;
        private String name;
        private String addStr;
        private String age;
        private String agencyId;
        private String agencyName;
        private String busPic;
        private String headPic;
        private String isPub;
        private String auditContent;
        private String licencePic;
        private String startDate;
        /**
         * state and sue are primitive ints that read 0 when never set, so an explicit 0 and a
         * missing value look the same to callers.
         */
        private int    state;
        private String realId;
        private String reason;
        private String caseNo;
        private int    sue;
        /**
         * lawyerList holds the top-level LawyerBean type, and each element may in turn hold its
         * own LawyerBean.RecordsBean list; serializing a record writes that whole chain.
         */
        private List<LawyerBean> lawyerList;

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCaseNo() {
            return caseNo;
        }

        public void setCaseNo(String caseNo) {
            this.caseNo = caseNo;
        }

        public int getSue() {
            return sue;
        }

        public void setSue(int sue) {
            this.sue = sue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<LawyerBean> getLawyerList() {
            return lawyerList;
        }

        public void setLawyerList(List<LawyerBean> lawyerList) {
            this.lawyerList = lawyerList;
        }

        /**
         * stateStr is kept beside the int state field above; no code here derives one from the
         * other, so both need setting if both are read.
         */
        private String stateStr;
        /**
         * Like state and sue, isAid is an int that defaults to 0 when unset.
         */
        private int    isAid;

        public String getStateStr() {
            return stateStr;
        }

        public void setStateStr(String stateStr) {
            this.stateStr = stateStr;
        }

        public int getIsAid() {
            return isAid;
        }

        public void setIsAid(int isAid) {
            this.isAid = isAid;
        }

        /**
         * caseDetail belongs to each record and is separate from the outer lawCase; both are
         * CaseDetailBean, but the class never links them.
         */
        private CaseDetailBean caseDetail;

        public CaseDetailBean getCaseDetail() {
            return caseDetail;
        }

        public void setCaseDetail(CaseDetailBean caseDetail) {
            this.caseDetail = caseDetail;
        }

        /**
         * specialityList, agency and userReal are declared late in the class but behave like the
         * other fields: each stays null until its setter runs.
         */
        private List<ConsulTypeBean>     specialityList;
        private LawFirmBean agency;
        private UserInfo      userReal;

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
