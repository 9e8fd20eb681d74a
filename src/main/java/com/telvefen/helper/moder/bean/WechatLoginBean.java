/*
 * Field names keep the reply's snake_case keys so Gson maps them without annotations. This is why
 * the getter reads getAccess_token.
 */
package com.telvefen.helper.moder.bean;

/**
 * WeChat sns/oauth2/access_token reply (no envelope).
 */
public class WechatLoginBean {

    private String access_token;
    private String openid;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
