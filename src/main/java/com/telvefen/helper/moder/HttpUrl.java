/*
 * Base URLs held as non-final public static strings, so any code can reassign them at runtime.
 */
package com.telvefen.helper.moder;

public class HttpUrl {
    public static String apiUrl = "http://testapi.legalapp.example";

    public static String wx_url = "https://api.weixin.qq.com/sns/oauth2/";

    public static String qq_url = "https://api.weixin.qq.com/sns/";
    public static String map_url = "https://restapi.amap.com/v3/config/district/";

}
