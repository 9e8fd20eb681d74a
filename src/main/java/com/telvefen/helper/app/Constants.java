/*
 * Holds the string keys under which user, location, login, role and WeChat data are saved in and
 * read back from SharedPreferences, plus a few fixed values. Every member is static final, so
 * callers read them without an instance. Changing a key's text means values saved under the old
 * text are no longer found.
 */
package com.telvefen.helper.app;

public class Constants {

    //用户信息

    /**
     * @名称: App常量,SharedPreferences缓存字段
     */
    public static final int Amin =9;

    public static final String App_addre ="9999";
    /**
     * Latitude and longitude are stored under their own keys, separate from the province, city,
     * district and street text.
     */
    public static final String Language = "language";
    public static final String Latitude = "latitude"; //纬度
    public static final String Longitude = "longitude"; //经度
    public static final String Province = "province";
    public static final String City = "city"; //市
    public static final String Country = "country";//区
    public static final String streeAddress = "stree_address";//详细地址

    /**
     * Login state keys: whether the app has been used, who is logged in, how and with which phone
     * and token.
     */
    public static final String IsAppUsed = "is_app_used";
    public static final String User_id = "user_id";
    public static final String User_Type = "user_type";//用户类型
    public static final String Login_type = "Login_type";//是否第一次登陆类型
    public static final String Union_id = "union_id";
    public static final String Open_id = "open_id";
    public static final String Nickname = " nick_name";
    public static final String Gender = "gender";
    public static final String Avatar_url = "avatar_url";
    public static final String Version = "1.0";
    public static final String LoginPWD = "login_pwd";  //登陆密码
    public static final String IsLogin = "is_login";
    public static final String LoginPhone = "login_phone";  //手机号
    public static final String Access_token = "access_token";
    public static final String CurrentIndex = "currentIndex";
    public static final String VersionCode = "version_code";
    /**
     * These keys use the same text as their constant names, so lookups must use the constants
     * rather than retyped strings with different case.
     */
    public static final String is_headimg="is_headimg";
    public static final String Is_renz="Is_renz";
    public static final String Is_role="Is_role";
    //登录code
    public static final String code = "code";

    //记录是否第一次下载
    public static final String isFirstDownload = "isFirstDownload";
    public static final String FirstPage = "firstPage";


    /*微信信息字段*/
    public static final String Name = "name";
    public static final String IsReal = "is_Real";


    //LawyerBean
    public static final String OrgAgencyState = "orgAgencyState";//1律所认证中 2律所认证失败
    public static final String AgencyId = "agencyId";//最好的律所ID
    public static final String Acode = "acode";
    public static final String OrgAgencyId = "orgAgencyId";//加入的律所ID
    /**
     * Shop and seller keys keep the id, the name and the alias under separate entries.
     */
    public static final String Shop_id = "shop_id";
    public static final String Seller_id = "seller_id";
    public static final String Seller_name = "seller_name";
    public static final String Seller_alias_name = "seller_alias_name";


    //微信相关
    public static final String WX_bind = "wx_bind";
    public static final String Wx_bind_login = "Wx_bind_login";
    public static final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    // appSecret
    public static final String APP_SERECET = "YOUR_WECHAT_APP_SECRET";

    //记录是否律师
    public static final String isLawyer="isLawyer";
    public static final String isLawyerAdd="isLawyerAdd";

    public static final String Role_lawyer = "role_lawyer";
    public static final String is_auth = "is_auth";//1进行认证
    public static final String is_Manager = "is_manager";


    //七牛云
    public static final String BUCKET_NAME = "lvshi-test";



}
