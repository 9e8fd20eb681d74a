package com.telvefen.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.login.SplashActivity;
import com.telvefen.helper.util.SPUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * What the job tests share: opening the app from its launcher, letting replies from the
 * replacement server come back, signing in through the login screen, and reading the screen.
 */
public class Jobs {

    /** Launches SplashActivity, runs its countdown out and opens the activity it starts. */
    public static ActivityController<MainActivity> openMainFromSplash() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        splash.pause().stop().destroy();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle(300);
        return main;
    }

    /** Runs the main looper while background calls to the server come back. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<View> tabs(Activity activity) {
        RadioGroup bar = activity.findViewById(R.id.rg_main_tab);
        List<View> tabs = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                tabs.add(bar.getChildAt(i));
            }
        }
        return tabs;
    }

    public static Fragment shownFragment(MainActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                assertEquals("one fragment shown", null, shown);
                shown = f;
            }
        }
        return shown;
    }

    /** The texts of the shown TextViews (buttons and tabs included) in the activity's window. */
    public static List<String> shownTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Signs in through LoginCodeActivity with the code the server printed for the phone, as a
     * person would; returns with the stored session (is_login, access_token, role_lawyer ...).
     */
    public static void login(String phone) {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_login", false);
        ActivityController<LoginCodeActivity> login = Robolectric.buildActivity(LoginCodeActivity.class).setup();
        ((EditText) login.get().findViewById(R.id.et_username)).setText(phone);
        String before = ServerRunner.server().lastCode(phone);
        login.get().findViewById(R.id.tv_code).performClick();
        String code = before;
        for (int i = 0; i < 300 && (code == null || code.equals(before)); i++) {
            settle(100);
            code = ServerRunner.server().lastCode(phone);
        }
        ((EditText) login.get().findViewById(R.id.et_pwd)).setText(code);
        settle(1600); // Utils.isFastrequest drops a tap within 1.5 s of the previous one
        login.get().findViewById(R.id.tv_login).performClick();
        for (int i = 0; i < 300 && !SPUtils.getBoolean(RuntimeEnvironment.getApplication(), "is_login"); i++) {
            settle(100);
        }
        assertTrue("signed in as " + phone, SPUtils.getBoolean(RuntimeEnvironment.getApplication(), "is_login"));
        assertEquals(phone, SPUtils.getString(RuntimeEnvironment.getApplication(), "login_phone"));
        login.pause().stop().destroy();
    }

    /** Runs the main looper until the condition holds, up to 30 s; fails showing the latest toast. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle(100);
        }
        assertTrue("condition not met in time; last toast " + ShadowToast.getTextOfLatestToast(), condition.getAsBoolean());
    }

    /** The server's review desk (not part of the app): approves or refuses a pending submission. */
    public static void review(String kind, String phone, boolean approve) {
        String url = "http://127.0.0.1:" + ServerRunner.server().port() + "/admin/review?kind=" + kind
                + "&phone=" + phone + "&approve=" + approve;
        Request request = new Request.Builder().url(url).post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat as installed on a phone: its package, with the signature, SDK version and pay entry the SDK checks. */
    public static void installWeChat(PackageManager packages) throws ReflectiveOperationException {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[] {new Signature((String) signature.get(null))};
        wx.applicationInfo = new ApplicationInfo();
        wx.applicationInfo.metaData = new Bundle();
        wx.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        wx.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry");
        shadowOf(packages).installPackage(wx);
    }

    /**
     * WeChat's answer as WeChat delivers it to an entry activity: the answer's extras, with the
     * token, version, package and checksum that the SDK's handleIntent checks.
     */
    public static Intent fromWeChat(Class<? extends Activity> entry, BaseResp resp) {
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(answer)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT).putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
    }
}
