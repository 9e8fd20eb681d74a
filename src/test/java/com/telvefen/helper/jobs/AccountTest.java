/*
 * Robolectric account tests run against ServerRunner's local server. Each test sets up a session
 * with Jobs.login or CaseApi, builds the screens in order and taps their views. It then follows
 * each started intent with next() and waits for SPUtils values or toasts. The outcome is checked
 * on the server through CaseApi or in the stored preferences. The password tests share
 * setPassword, which goes through PwdCodeActivity and HasPwdActivity, and signInWithPassword,
 * which proves the new password works.
 */
package com.telvefen.helper.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.telvefen.helper.Jobs;
import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.ui.login.FirstPageActivity;
import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.login.SplashActivity;
import com.telvefen.helper.ui.login.VeriyCodeActivity;
import com.telvefen.helper.ui.mine.activity.HasPwdActivity;
import com.telvefen.helper.ui.mine.activity.MineSetActivity;
import com.telvefen.helper.ui.mine.activity.PwdCodeActivity;
import com.telvefen.helper.ui.mine.fragment.MineFragment;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.wxapi.WXEntryActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Account and session (SMS sign-in is in ui/login/LoginTest). */
@RunWith(ServerRunner.class)
public class AccountTest {

    /** 切换角色 on the Mine tab, choose 律师; the app and the server both take the role. */
    @Test
    public void switchRoleToLawyer() {
        // A signed-in session is needed so the Mine tab and the later server call have a token.
        Jobs.login("13800000101");
        MainActivity main = Jobs.openMainFromSplash().get();
        List<android.view.View> tabs = Jobs.tabs(main);
        // The Mine tab is last for every role, so size - 1 works whichever tab set is shown.
        tabs.get(tabs.size() - 1).performClick();
        Jobs.settle(100);
        MineFragment mine = (MineFragment) Jobs.shownFragment(main);
        mine.getView().findViewById(R.id.tvLeft).performClick();
        // next skips any starts left over from sign-in before FirstPageActivity.
        Intent first = next(main, FirstPageActivity.class);
        Activity page = Robolectric.buildActivity(FirstPageActivity.class, first).setup().get();
        // The 律师 choice is expected to store role 2.
        page.findViewById(R.id.tv_2).performClick();
        // The role is written after the server replies, so the test polls instead of checking at
        // once.
        Jobs.waitFor(() -> 2 == SPUtils.getInt(app(), "role_lawyer"));
        next(page, MainActivity.class);
        // The server's own record must now show role 2, not just the local preference.
        assertEquals(2, CaseApi.call(token(), "api/v1/user/personalDetail", null).getAsJsonObject("content").get("role").getAsInt());
    }

    /** 设置 → 修改密码, SMS code, new password; it then signs in by password. */
    @Test
    public void changePasswordThenSignInWithIt() {
        String phone = "13800000104";
        Jobs.login(phone);
        Activity set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        set.findViewById(R.id.layout_pwd).performClick();
        Intent toCode = next(set, PwdCodeActivity.class);
        // The password-change path is expected to end with the 密码修改成功! toast.
        setPassword(Robolectric.buildActivity(PwdCodeActivity.class, toCode).setup().get(), phone, "密码修改成功!");
        signInWithPassword(phone);
    }

    /** 忘记密码 on the login screen's password mode sets a password for a number typed in. */
    @Test
    public void forgottenPasswordIsSet() {
        String phone = "13800000105";
        // The number is registered through the API only, so the app holds no session when the
        // login screen opens.
        CaseApi.signIn(phone, "User");
        Activity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        // The 忘记密码 link is tapped after switching to password mode.
        login.findViewById(R.id.rbPWD).performClick();
        login.findViewById(R.id.tv_foget).performClick();
        PwdCodeActivity code = Robolectric.buildActivity(PwdCodeActivity.class, next(login, PwdCodeActivity.class)).setup().get();
        ((EditText) code.findViewById(R.id.et_phone)).setText(phone);
        setPassword(code, phone, "密码设置成功!");
        signInWithPassword(phone);
    }

    /** 设置 → 绑定微信; WeChat answers with a code and the account gets the WeChat identity. */
    @Test
    public void weChatIsBound() {
        Jobs.login("13800000106");
        Activity set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        set.findViewById(R.id.tvBind).performClick();
        // Tapping bind marks the coming WeChat reply as a bind, not a sign-in, through
        // Wx_bind_login = 1.
        assertEquals(1, SPUtils.getInt(app(), "Wx_bind_login"));
        // A WeChat auth reply carrying only a code is built and delivered to WXEntryActivity as
        // WeChat would deliver it.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "wxcode106";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, Jobs.fromWeChat(WXEntryActivity.class, resp)).setup().get();
        // The bind is asynchronous, so the test polls the server until the account has an open_id.
        Jobs.waitFor(() -> CaseApi.call(token(), "api/v1/user/personalDetail", null).getAsJsonObject("content").has("open_id"));
        // The open_id the app stored locally must be the one the server saved.
        assertEquals(SPUtils.getString(app(), "open_id"), CaseApi.call(token(), "api/v1/user/personalDetail", null)
                .getAsJsonObject("content").get("open_id").getAsString());
        // wx_bind is written later than open_id, so it is waited for separately.
        Jobs.waitFor(() -> !SPUtils.getString(app(), "wx_bind").isEmpty());
        assertTrue(entry.isFinishing());
        Activity again = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        // A fresh settings screen reads the stored bind state and labels the button 已绑定.
        assertEquals("已绑定", ((TextView) again.findViewById(R.id.tvBind)).getText().toString());
    }

    /** A phone number is bound to a WeChat identity with an SMS code. */
    @Test
    public void phoneIsBoundToWeChat() {
        String phone = "13800000107";
        // The screen receives the WeChat identity through the open_id and union_id extras, as a
        // WeChat sign-in with no phone would hand it over.
        VeriyCodeActivity bind = Robolectric.buildActivity(VeriyCodeActivity.class, new Intent(app(), VeriyCodeActivity.class)
                .putExtra("phone", phone).putExtra("open_id", "o107").putExtra("union_id", "u107")).setup().get();
        bind.findViewById(R.id.tv_code).performClick();
        Jobs.waitFor(() -> "获取验证码成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) bind.findViewById(R.id.et_code)).setText(ServerRunner.server().lastCode(phone));
        bind.findViewById(R.id.tv_next).performClick();
        Jobs.waitFor(() -> "手机号绑定成功!".equals(ShadowToast.getTextOfLatestToast()));
        // A separate API sign-in for the same number must find the account carrying open_id o107.
        String token = CaseApi.signIn(phone, "User");
        assertEquals("o107", CaseApi.call(token, "api/v1/user/personalDetail", null).getAsJsonObject("content").get("open_id").getAsString());
    }

    /** 退出 in 设置, confirmed, ends the session and goes back to the launcher. */
    @Test
    public void exitEndsTheSession() {
        Jobs.login("13800000108");
        Activity set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        set.findViewById(R.id.layout_exit).performClick();
        // The exit tap opens a confirmation AlertDialog, and its positive button performs the
        // exit.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Queued main-looper work runs so the session is cleared and the next screen is started.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SPUtils.getBoolean(app(), "is_login"));
        assertTrue(set.isFinishing());
        // The launcher screen must be among the activities started.
        next(set, SplashActivity.class);
    }

    /** 设置 → 检查更新 reaches the Bugly that App started with the app id of the setting helper.bugly. */
    @Test
    public void updateCheckReachesBugly() {
        Activity set = Robolectric.buildActivity(MineSetActivity.class).setup().get();
        set.findViewById(R.id.layout_update).performClick();
        // Bugly's app id must be the value passed to the test JVM as helper.bugly.
        assertEquals(System.getProperty("helper.bugly"), CrashReport.getAppID());
    }

    // ------------------------------------------------------------------ helpers

    /** The next started activity of the given class (earlier ones, e.g. from sign-in, skipped). */
    static Intent next(Activity from, Class<?> screen) {
        // Each getNextStartedActivity call removes one start from the queue, so earlier starts of
        // other classes are consumed and lost. If none matches, the test fails.
        for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
            // Starts with no component are skipped instead of failing on a null class name.
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " not started");
    }

    /** On PwdCodeActivity: sends the code, enters it, and sets abc12345 on HasPwdActivity. */
    private static void setPassword(PwdCodeActivity code, String phone, String toast) {
        code.findViewById(R.id.tv_code).performClick();
        // The code is read only after the send toast, so lastCode returns this request's code.
        Jobs.waitFor(() -> "验证码发送成功!".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) code.findViewById(R.id.et_code)).setText(ServerRunner.server().lastCode(phone));
        // The next tap can be dropped by tap throttling, so each try idles two seconds first.
        // peekNextStartedActivity leaves the start queued for next() below.
        Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            code.findViewById(R.id.tv_next).performClick();
            Intent started = shadowOf(code).peekNextStartedActivity();
            return started != null && HasPwdActivity.class.getName().equals(started.getComponent().getClassName());
        });
        Intent toPwd = next(code, HasPwdActivity.class);
        HasPwdActivity pwd = Robolectric.buildActivity(HasPwdActivity.class, toPwd).setup().get();
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("abc12345");
        ((EditText) pwd.findViewById(R.id.et_new_pwd)).setText("abc12345");
        // Up to 10 tries, each idling two seconds, tapping confirm and settling 600 ms. The loop
        // stops as soon as the expected toast shows, and the assertion below fails if it never
        // did.
        for (int i = 0; i < 10 && !toast.equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            pwd.findViewById(R.id.layout_comfirm).performClick();
            Jobs.settle(600);
        }
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A successful save closes HasPwdActivity.
        assertTrue(pwd.isFinishing());
    }

    /** Signs in on the login screen's password mode with abc12345. */
    private static void signInWithPassword(String phone) {
        // is_login is cleared first, so the wait below can only pass on this password sign-in.
        SPUtils.putBoolean(app(), "is_login", false);
        Activity login = Robolectric.buildActivity(LoginCodeActivity.class).setup().get();
        login.findViewById(R.id.rbPWD).performClick();
        ((EditText) login.findViewById(R.id.et_username)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc12345");
        Jobs.settle(1600); // Utils.isFastrequest drops a tap within 1.5 s of the previous one
        login.findViewById(R.id.tv_login).performClick();
        // The sign-in is asynchronous, and is_login turns true when it succeeds.
        Jobs.waitFor(() -> SPUtils.getBoolean(app(), "is_login"));
        // The stored login_phone must be the number typed, showing that this account signed in.
        assertEquals(phone, SPUtils.getString(app(), "login_phone"));
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * The token is read fresh on each call, so it follows whichever session signed in last.
     */
    private static String token() {
        return SPUtils.getString(app(), "access_token");
    }
}
