package com.telvefen.helper.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.telvefen.helper.injector.component.AppComponent;
import com.telvefen.helper.injector.component.DaggerAppComponent;
import com.telvefen.helper.injector.module.AppModule;
import com.telvefen.helper.moder.HttpUrl;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tinker.entry.DefaultApplicationLike;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The application, run by SampleApplication (Tinker) as its delegate. Holds the app component and
 * the lists of open activities.
 */
public class App extends DefaultApplicationLike {
    private static App instance;
    private static AppComponent appComponent;
    private final Set<Activity> allActivities = new HashSet<>();
    /**
     * Screens of one multi-step flow, finished together by its last step.
     */
    private final List<Activity> twoActivities = new ArrayList<>();

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
               long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }

    public static App getInstance() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Before anything builds Retrofit: HomeApis copies these URLs when it is first used.
        useServerSetting();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(getApplication(), Constants.WEIXIN_APP_ID, true);
        wxApi.registerApp(Constants.WEIXIN_APP_ID);
        // Bugly's app id is the system property helper.bugly; unset, Bugly does not start.
        Bugly.init(getApplication(), System.getProperty("helper.bugly"), false);
    }

    /**
     * The system property helper.server (a base URL such as http://127.0.0.1:8089/) points the
     * backend and the WeChat OAuth calls at that server; unset, the URLs stay as written.
     */
    private static void useServerSetting() {
        String server = System.getProperty("helper.server");
        if (TextUtils.isEmpty(server)) {
            return;
        }
        if (!server.endsWith("/")) {
            server = server + "/";
        }
        HttpUrl.apiUrl = server;
        HttpUrl.wx_url = server + "sns/oauth2/";
        HttpUrl.qq_url = server + "sns/";
    }

    public void addActivity(Activity act) {
        synchronized (allActivities) {
            allActivities.add(act);
        }
    }

    public void removeActivity(Activity act) {
        synchronized (allActivities) {
            allActivities.remove(act);
        }
        twoActivities.remove(act);
    }

    public void addActivityTwo(Activity act) {
        twoActivities.add(act);
    }

    public List<Activity> getTwoListActivity() {
        return twoActivities;
    }

    /**
     * Finishes every open activity.
     */
    public void exitApp() {
        List<Activity> open;
        synchronized (allActivities) {
            open = new ArrayList<>(allActivities);
        }
        for (Activity act : open) {
            act.finish();
        }
    }
}
