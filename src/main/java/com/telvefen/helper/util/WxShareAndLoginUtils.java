/*
 * Sends WeChat login and share requests through the open SDK. getApi creates an IWXAPI and
 * registers it for the configured app id on every call. It returns null after a toast when WeChat
 * is not installed. WxLogin and WxShare stop on that null; otherwise each builds its request and
 * sends it.
 */
package com.telvefen.helper.util;

import android.app.Activity;
import android.widget.Toast;

import com.telvefen.helper.app.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat login and share requests; the answers come back to wxapi/WXEntryActivity.
 */
public class WxShareAndLoginUtils {

    /**
     * Serves as both the message text and its description.
     */
    private static final String SHARE_TEXT = "律事全";

    private static IWXAPI getApi(Activity activity) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.WEIXIN_APP_ID, true);
        api.registerApp(Constants.WEIXIN_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return null;
        }
        return api;
    }

    public static void WxLogin(Activity activity) {
        IWXAPI api = getApi(activity);
        if (api == null) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for an authorization that can read the user's profile. The state
        // value comes back in the response, marking it as this login.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        api.sendReq(req);
    }

    /**
     * Shares the app's name as text to a WeChat chat.
     */
    public static void WxShare(Activity activity) {
        IWXAPI api = getApi(activity);
        if (api == null) {
            return;
        }
        WXTextObject textObject = new WXTextObject();
        textObject.text = SHARE_TEXT;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = SHARE_TEXT;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction tags the request so its response can be matched; the timestamp keeps it
        // distinct for each share.
        req.transaction = "text" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a chat rather than to Moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
