/*
 * Holds one record's flat text and number fields plus six lists of related objects, all reached
 * through plain getters and setters with no checks or derived values. Because the class is
 * Serializable, a whole instance, lists included, can be written out and read back as one object
 * graph, as long as every list element type is serializable too. Each list field starts as an
 * empty ArrayList, so on a fresh instance the list getters return empty lists, not null, until a
 * setter stores something else.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostBean implements Serializable {

    /**
     * Identifier fields are Strings, so compare them with equals rather than ==; no format or
     * numeric range is enforced here.
     */
    private String id;
    private String name;
    private String agencyId;
    private String caseCode;
    private String caseNo;

    private String caseLawCode;

    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     * The same holds for isNeed, scope and isAid below.
     */
    private int sue;
    /**
     * 案由
     */
    private String anyou;

    private int isNeed;

    private int scope;

    private String familyMemo;

    private String province;

    private String city;

    private String area;

    private String address;

    private String type;

    /**
     * Stored as a String while isAid is an int, so this flag must be compared as text.
     */
    private String isDp;

    private String desLy;

    private String pursueLy;

    private int isAid;

    private String occ;

    private String orgAgencyId;

    private String adversary;

    private String pursue;

    private String des;

    /**
     * Kept as a String, so nothing is parsed or rounded here; any arithmetic must convert it
     * first.
     */
    private String amount;

    private String addStr;

    private String typeId;

    private String hearId;

    /**
     * Has the same element type as entrusts but is a separate list, so adding to one never changes
     * the other.
     */
    private List<EntrustPo> duifangPos = new ArrayList<>();

    /**
     * Reached through getAccuserPo and setAccuserPo, so the accessor name differs from the field
     * name; rename both sides together.
     */
    private List<AccuserPo> accusers = new ArrayList<>();

    private List<AccuserPo> accuserList = new ArrayList<>();

    private List<AgencyPo> agencyPo = new ArrayList<>();

    private List<LawyerPo> lawyers = new ArrayList<>();

    /**
     * Every list is initialised at its declaration, so the implicit no-argument constructor
     * already yields empty lists.
     */
    private List<EntrustPo> entrusts = new ArrayList<>();

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSue() {
        return sue;
    }

    public void setSue(int sue) {
        this.sue = sue;
    }

    public String getAnyou() {
        return anyou;
    }

    public void setAnyou(String anyou) {
        this.anyou = anyou;
    }

    public int getIsNeed() {
        return isNeed;
    }

    public void setIsNeed(int isNeed) {
        this.isNeed = isNeed;
    }

    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public String getFamilyMemo() {
        return familyMemo;
    }

    public void setFamilyMemo(String familyMemo) {
        this.familyMemo = familyMemo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIsDp() {
        return isDp;
    }

    public void setIsDp(String isDp) {
        this.isDp = isDp;
    }

    public String getDesLy() {
        return desLy;
    }

    public void setDesLy(String desLy) {
        this.desLy = desLy;
    }

    public String getPursueLy() {
        return pursueLy;
    }

    public void setPursueLy(String pursueLy) {
        this.pursueLy = pursueLy;
    }

    public int getIsAid() {
        return isAid;
    }

    public void setIsAid(int isAid) {
        this.isAid = isAid;
    }

    public List<EntrustPo> getDuifangPos() {
        return duifangPos;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through this
     * bean; passing null makes the getter return null.
     */
    public void setDuifangPos(List<EntrustPo> duifangPos) {
        this.duifangPos = duifangPos;
    }

    /**
     * Returns accuserList. This is a different list from the one getAccuserPo returns, even though
     * both hold AccuserPo elements.
     */
    public List<AccuserPo> getAccuserList() {
        return accuserList;
    }

    public void setAccuserList(List<AccuserPo> accuserList) {
        this.accuserList = accuserList;
    }

    public List<AccuserPo> getAccuserPo() {
        return accusers;
    }

    public void setAccuserPo(List<AccuserPo> accuserPo) {
        this.accusers = accuserPo;
    }

    public List<AgencyPo> getAgencyPo() {
        return agencyPo;
    }

    public void setAgencyPo(List<AgencyPo> agencyPo) {
        this.agencyPo = agencyPo;
    }

    /**
     * The LawyerPo pair works on the lawyers field, and getEntrustPo and setEntrustPo below do the
     * same for entrusts.
     */
    public List<LawyerPo> getLawyerPo() {
        return lawyers;
    }

    public void setLawyerPo(List<LawyerPo> lawyerPo) {
        this.lawyers = lawyerPo;
    }

    public List<EntrustPo> getEntrustPo() {
        return entrusts;
    }

    public void setEntrustPo(List<EntrustPo> entrustPo) {
        this.entrusts = entrustPo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOcc() {
        return occ;
    }

    public void setOcc(String occ) {
        this.occ = occ;
    }

    public String getOrgAgencyId() {
        return orgAgencyId;
    }

    public void setOrgAgencyId(String orgAgencyId) {
        this.orgAgencyId = orgAgencyId;
    }

    public String getAdversary() {
        return adversary;
    }

    public void setAdversary(String adversary) {
        this.adversary = adversary;
    }

    public String getPursue() {
        return pursue;
    }

    public void setPursue(String pursue) {
        this.pursue = pursue;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public String getCaseLawCode() {
        return caseLawCode;
    }

    public void setCaseLawCode(String caseLawCode) {
        this.caseLawCode = caseLawCode;
    }

    /**
     * Like every getter here, returns the stored reference directly without a copy or a default.
     */
    public String getHearId() {
        return hearId;
    }

    public void setHearId(String hearId) {
        this.hearId = hearId;
    }
}
