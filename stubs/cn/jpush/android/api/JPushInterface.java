// Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves. JPush delivers
// push messages to the device registered under an alias; the service is not rebuilt, so alias
// requests are accepted and go nowhere.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
