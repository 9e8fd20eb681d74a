/*
 * Serializable data holder for one case: identifiers, location, amounts, dates, descriptions,
 * evaluation fields, a nested CaseTrendBean and a list of LawyerPo. Every accessor reads or writes
 * one field directly, with no validation and no derived values. Field declarations sit between the
 * accessors, and Java resolves them at class scope, so their placement changes nothing. Several
 * values come in pairs, such as scope and scopeStr, hear and hearStr, address and addStr, state
 * and stateStr, des and desLy, and pursue and pursueLy. Each field of a pair is set on its own,
 * and no method keeps the two in step.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the CaseTrendBean and every LawyerPo it holds
 * are serializable as well.
 */
public class CaseDetailBean implements Serializable {

    private String caseNo;
    private String pjResult;//评价等级
    private String pjDate;
    private String id;
    /**
     * Null until set. The getter returns the stored object itself, so callers who change it change
     * this bean.
     */
    private CaseTrendBean caseDetail;
    private String satisfaction;

    /**
     * The getter reads typeId, which is declared just below. This is legal because fields are
     * visible in the whole class body.
     */
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    private String typeId;

    public String getAgencyId() {
        return agencyId;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    private String agencyId;

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getIsNeedStr() {
        return isNeedStr;
    }

    public void setIsNeedStr(String isNeedStr) {
        this.isNeedStr = isNeedStr;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Unlike the String getters, which give null when unset, this returns 0 for a bean whose state
     * was never set, so 0 cannot be told apart from "not set".
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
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

    public String getHearStr() {
        return hearStr;
    }

    public void setHearStr(String hearStr) {
        this.hearStr = hearStr;
    }

    public String getScopeStr() {
        return scopeStr;
    }

    public void setScopeStr(String scopeStr) {
        this.scopeStr = scopeStr;
    }

    public String getHear() {
        return hear;
    }

    public void setHear(String hear) {
        this.hear = hear;
    }

    /**
     * Set separately from scopeStr. Calling setScope leaves scopeStr unchanged, and the reverse is
     * also true.
     */
    private String scope; //业务
    private String isNeedStr;
    private String type;
    private int state;
    private String province;
    private String city;
    private String area;

    /**
     * Independent of hear, and no method builds one from the other.
     */
    private String hearStr;
    private String scopeStr;
    private String hear;

    public CaseTrendBean getCaseDetail() {
        return caseDetail;
    }

    public void setCaseDetail(CaseTrendBean caseDetail) {
        this.caseDetail = caseDetail;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddStr() {
        return addStr;
    }

    public void setAddStr(String addStr) {
        this.addStr = addStr;
    }

    public String getStateStr() {
        return stateStr;
    }

    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    /**
     * Returns the stored list reference itself, or null if none was set. Adding to or removing
     * from it changes this bean's list.
     */
    public List<LawyerPo> getLawyerNames() {
        return lawyerNames;
    }

    /**
     * Stores the caller's list as given, without a copy or a null check.
     */
    public void setLawyerNames(List<LawyerPo> lawyerNames) {
        this.lawyerNames = lawyerNames;
    }
    /**
     * Kept as a String, so any arithmetic needs the caller to parse it first, and text that is not
     * numeric is accepted here unchecked.
     */
    private String amount; //涉案金额
    private String address;//案发地点
    private String addStr;
    /**
     * Not derived from the int state field. Setting state to 2, for example, leaves stateStr as it
     * was.
     */
    private String stateStr;
    private List<LawyerPo> lawyerNames;//受理律师

    public String getCaseNo() {
        return caseNo;
    }

    public void setCaseNo(String caseNo) {
        this.caseNo = caseNo;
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

    public String getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(String satisfaction) {
        this.satisfaction = satisfaction;
    }
    /**
     * Stored apart from des and pursue, and neither setter touches the other field.
     */
    private String desLy;
    private String pursueLy;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    public String getOcc() {
        return occ;
    }

    public void setOcc(String occ) {
        this.occ = occ;
    }

    public String getAnyou() {
        return anyou;
    }

    public void setAnyou(String anyou) {
        this.anyou = anyou;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPursue() {
        return pursue;
    }

    public void setPursue(String pursue) {
        this.pursue = pursue;
    }

    public String getCaseCode() {
        return caseCode;
    }

    public void setCaseCode(String caseCode) {
        this.caseCode = caseCode;
    }
    /**
     * caseId, id, caseNo and caseCode are four separate fields. None is filled or checked from
     * another.
     */
    private String caseId;
    private String occ;
    private String anyou;//案由
    private String des;//描述
    private String pursue;//诉求
    private String caseCode;//案件编号

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
    private String password;

    public String getCaseLawCode() {
        return caseLawCode;
    }

    public void setCaseLawCode(String caseLawCode) {
        this.caseLawCode = caseLawCode;
    }

    private String caseLawCode;//律所编号
    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPjResult() {
        return pjResult;
    }

    public void setPjResult(String pjResult) {
        this.pjResult = pjResult;
    }

    public String getAcceptDate() {
        return acceptDate;
    }

    public void setAcceptDate(String acceptDate) {
        this.acceptDate = acceptDate;
    }

    public String getSubsidyAmount() {
        return subsidyAmount;
    }

    public void setSubsidyAmount(String subsidyAmount) {
        this.subsidyAmount = subsidyAmount;
    }

    public String getAppointDate() {
        return appointDate;
    }

    public void setAppointDate(String appointDate) {
        this.appointDate = appointDate;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getPjDate() {
        return pjDate;
    }

    public void setPjDate(String pjDate) {
        this.pjDate = pjDate;
    }

    public String getSj() {
        return sj;
    }

    public void setSj(String sj) {
        this.sj = sj;
    }

    public String getUndertake() {
        return undertake;
    }

    public void setUndertake(String undertake) {
        this.undertake = undertake;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getIsDp() {
        return isDp;
    }

    public void setIsDp(String isDp) {
        this.isDp = isDp;
    }

    /**
     * The dates are plain Strings with no format enforced. Comparing them with compareTo orders
     * them by character, not by time, unless every value uses the same zero-padded layout.
     */
    private String acceptDate;
    /**
     * A String like amount, so it is never added to amount here. Any total must be parsed and
     * computed by the caller.
     */
    private String subsidyAmount;//补充费用
    private String appointDate;//约见时间
    private String openDate;//开庭日期
    private String sj;//事件
    private String undertake;//法律援助条件
    private String other;
    /**
     * A String rather than a boolean, so a caller must compare it against whatever marker text the
     * data uses.
     */
    private String isDp;//是否评价

}
