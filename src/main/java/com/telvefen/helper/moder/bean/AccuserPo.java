/*
 * Serializable holder for one party on our side of a case: identity and contact strings, a nested
 * EntrustPo, a list of FamilyPo members and a CaseAccuserOther block of income and occupation
 * text. Java serialization of this object also writes every object it references, and EntrustPo,
 * FamilyPo and CaseAccuserOther each implement Serializable. Fields from idPic through
 * caseAccuserOther have no setter here, so code in this class never changes them after they are
 * filled.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Our-side party of a case (case/detail accuserList, PostBean accusers).
 */
public class AccuserPo implements Serializable {

    private String id;
    /**
     * caseId has a setter but no getter, so a value set here cannot be read back through this
     * class.
     */
    private String caseId;
    private String name;
    private String idcard;
    /**
     * sex is an int here, while FamilyPo.sex is a String, so copying between the two needs a
     * conversion.
     */
    private int sex;
    private String nation;
    /**
     * age is kept as text, so no numeric range is checked here.
     */
    private String age;
    private String tel;
    private String addStr;
    private String address;
    private String idPic;
    private String typeStr;
    private EntrustPo entrusts;
    private List<FamilyPo> clientList;
    private CaseAccuserOther caseAccuserOther;
    /**
     * position reads 0 until setPosition is called.
     */
    private int position;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddStr() {
        return addStr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIdPic() {
        return idPic;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public EntrustPo getEntrusts() {
        return entrusts;
    }

    public List<FamilyPo> getClientList() {
        return clientList;
    }

    public void setClientList(List<FamilyPo> clientList) {
        this.clientList = clientList;
    }

    public CaseAccuserOther getCaseAccuserOther() {
        return caseAccuserOther;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Static nested, so it can be created and serialized without an AccuserPo instance; all three
     * fields have getters only.
     */
    public static class CaseAccuserOther implements Serializable {

        private String income;
        private String zyTypeStr;
        private String professionStr;

        public String getIncome() {
            return income;
        }

        public String getZyTypeStr() {
            return zyTypeStr;
        }

        public String getProfessionStr() {
            return professionStr;
        }
    }
}
