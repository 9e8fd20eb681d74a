/*
 * Serializable party record used for opposing parties, third parties and principals alike: a
 * person's name and ID card or a company's name and organization code, plus phone, province, city,
 * area, address and relation text. Because one class serves every role, which fields are filled
 * depends on the party, and any reference field not filled stays null.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

/**
 * Opposing party, third party or principal of a case.
 */
public class EntrustPo implements Serializable {

    private String id;
    private String name;
    private String userReal;
    /**
     * type has a setter but no getter and typeStr the reverse, so a value set through setType
     * cannot be read back as typeStr from this class.
     */
    private String type;
    private String typeStr;
    private String idcard;
    private String orgCode;
    private String companyName;
    private String tel;
    /**
     * province, city and area have getters only; setAddStr and setAddress change addStr and
     * address without touching these three.
     */
    private String province;
    private String city;
    private String area;
    private String addStr;
    private String address;
    private String relationStr;
    /**
     * entrustIdcard is a separate field from idcard, and neither setter updates the other.
     */
    private String entrustIdcard;
    /**
     * position reads 0 until setPosition is called.
     */
    private int position;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserReal() {
        return userReal;
    }

    public void setUserReal(String userReal) {
        this.userReal = userReal;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

    public String getRelationStr() {
        return relationStr;
    }

    public String getEntrustIdcard() {
        return entrustIdcard;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
