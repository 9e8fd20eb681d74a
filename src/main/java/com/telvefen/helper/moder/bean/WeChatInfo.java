/*
 * Gson reads the WeChat user-info reply straight into these fields, so the field names must match
 * the JSON keys exactly. sex and errCode stay 0 when absent.
 */
package com.telvefen.helper.moder.bean;

/**
 * WeChat sns/userinfo reply (no envelope).
 */
public class WeChatInfo {

    private String nickname;
    private int sex;
    private String language;
    private String city;
    private String province;
    private String country;
    private String headimgurl;
    /**
     * Write-only in this class: app code can set an error code but nothing here reads it back.
     */
    private int errCode;

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getLanguage() {
        return language;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public String getCountry() {
        return country;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
