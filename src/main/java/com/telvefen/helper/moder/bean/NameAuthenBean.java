/*
 * Holds one record of authentication data in snake_case fields: seller details, legal-person and
 * manager contacts, an applicant's user and identity fields, status strings with a reason, and a
 * nested Auth_info of five string fields. Each getter and setter keeps the field's underscored
 * name, so bean introspection reports properties such as manager_mobile_no that match the field
 * names one for one. Accessors read or write fields directly with no checks; the strings start
 * null and the one int, apply_employee_status, starts at 0. Auth_info is a non-static inner class,
 * so each instance is tied to an enclosing NameAuthenBean.
 */
package com.telvefen.helper.moder.bean;

import java.io.Serializable;

public class NameAuthenBean implements Serializable {

    /**
     * is_auth is text, not a boolean, and is separate from auth_status and auth_status_name below;
     * nothing here keeps the three consistent.
     */
    private String is_auth;
    private String detail_address;
    private String seller_id;
    private String seller_name;
    private String seller_alias_name;
    private String mobile_no;
    private String seller_sys_py;

    private String legal_phone;
    private String legal_person;
    private String seller_address;
    private String credit_code;
    private String manager_mobile_no;


    /**
     * address_id and address_name are stored apart from detail_address and seller_address; the
     * class holds all four without linking them.
     */
    private String address_id;
    /**
     * As the only primitive field, apply_employee_status reads 0 when never set, the same as an
     * explicit 0, while apply_employee_reason stays null.
     */
    private int apply_employee_status;
    private String apply_employee_reason;
    private String user_name;
    private String identity_card_code;
    private String address_name;
    /**
     * auth_info is null until setAuth_info runs, so reading a field through getAuth_info() on a
     * bean where it was never set throws NullPointerException.
     */
    private Auth_info auth_info;
    private String user_id;
    private String auth_status;
    private String auth_status_name;
    private String reason;

    public String getManager_mobile_no() {
        return manager_mobile_no;
    }

    public void setManager_mobile_no(String manager_mobile_no) {
        this.manager_mobile_no = manager_mobile_no;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public int getApply_employee_status() {
        return apply_employee_status;
    }

    public void setApply_employee_status(int apply_employee_status) {
        this.apply_employee_status = apply_employee_status;
    }

    public String getApply_employee_reason() {
        return apply_employee_reason;
    }

    public void setApply_employee_reason(String apply_employee_reason) {
        this.apply_employee_reason = apply_employee_reason;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getIdentity_card_code() {
        return identity_card_code;
    }

    public void setIdentity_card_code(String identity_card_code) {
        this.identity_card_code = identity_card_code;
    }

    public String getAddress_name() {
        return address_name;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public Auth_info getAuth_info() {
        return auth_info;
    }

    public void setAuth_info(Auth_info auth_info) {
        this.auth_info = auth_info;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getAuth_status() {
        return auth_status;
    }

    public void setAuth_status(String auth_status) {
        this.auth_status = auth_status;
    }

    public String getAuth_status_name() {
        return auth_status_name;
    }

    public void setAuth_status_name(String auth_status_name) {
        this.auth_status_name = auth_status_name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getIs_auth() {
        return is_auth;
    }

    public void setIs_auth(String is_auth) {
        this.is_auth = is_auth;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_alias_name() {
        return seller_alias_name;
    }

    public void setSeller_alias_name(String seller_alias_name) {
        this.seller_alias_name = seller_alias_name;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public String getSeller_sys_py() {
        return seller_sys_py;
    }

    public void setSeller_sys_py(String seller_sys_py) {
        this.seller_sys_py = seller_sys_py;
    }

    public String getLegal_phone() {
        return legal_phone;
    }

    public void setLegal_phone(String legal_phone) {
        this.legal_phone = legal_phone;
    }

    public String getLegal_person() {
        return legal_person;
    }

    public void setLegal_person(String legal_person) {
        this.legal_person = legal_person;
    }

    public String getSeller_address() {
        return seller_address;
    }

    public void setSeller_address(String seller_address) {
        this.seller_address = seller_address;
    }

    /**
     * As a non-static inner class, it needs an enclosing instance to be created, as in bean.new
     * Auth_info(), and serializing it also serializes that NameAuthenBean. Its implicit
     * constructor leaves all five fields null.
     */
    public class Auth_info implements Serializable {
        private String deliver_license_url;
        private String audit_license_url;
        private String business_license_url;

        /**
         * identify_url_front and identify_url_back are independent fields; setting one does not
         * set the other.
         */
        private String identify_url_front;
        private String identify_url_back;

        public String getDeliver_license_url() {
            return deliver_license_url;
        }

        public void setDeliver_license_url(String deliver_license_url) {
            this.deliver_license_url = deliver_license_url;
        }

        public String getAudit_license_url() {
            return audit_license_url;
        }

        public void setAudit_license_url(String audit_license_url) {
            this.audit_license_url = audit_license_url;
        }

        public String getBusiness_license_url() {
            return business_license_url;
        }

        public void setBusiness_license_url(String business_license_url) {
            this.business_license_url = business_license_url;
        }

        public String getIdentify_url_front() {
            return identify_url_front;
        }

        public void setIdentify_url_front(String identify_url_front) {
            this.identify_url_front = identify_url_front;
        }

        public String getIdentify_url_back() {
            return identify_url_back;
        }

        public void setIdentify_url_back(String identify_url_back) {
            this.identify_url_back = identify_url_back;
        }
    }
}
