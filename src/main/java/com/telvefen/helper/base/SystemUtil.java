/*
 * Reports whether the application's ConnectivityManager has an active, connected network; a
 * missing manager or network gives false. App.getInstance() is only set once App.onCreate has run.
 */
package com.telvefen.helper.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvefen.helper.app.App;

public class SystemUtil {

    /**
     * 检查是否有可用网络
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
