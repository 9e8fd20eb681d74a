/*
 * Sends three login replies from a local MockWebServer through the app's whole network stack to
 * LoginPresenter and checks what FakeView receives. The replies are queued in order, one per
 * alogin call: a success, an error with only content and a login-expired reply. Each call waits
 * with await until the view holds that many replies. The test also checks that the expired reply
 * opens LoginCodeActivity.
 */
package com.telvefen.helper.moder.http;

import android.content.Intent;
import android.os.Looper;

import com.telvefen.helper.app.App;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.HttpUrl;
import com.telvefen.helper.moder.bean.Siteinfo;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.contract.LoginContract;
import com.telvefen.helper.ui.login.LoginCodeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login replies of each kind, from a local server through RetrofitHelper, BaseConverterFactory /
 * GsonResponseBodyConverterEr and LoginPresenter.alogin to the view's showData.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReplyEnvelopeTest {

    private MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void eachReplyKindReachesShowData() throws Exception {
        server.start();
        // apiUrl must point at this server before RetrofitHelper and the APIs are built.
        HttpUrl.apiUrl = server.url("/").toString();
        // HomeApis copies apiUrl once per class loader; if an earlier test fixed it, serve there.
        int port = okhttp3.HttpUrl.get(HomeApis.HOST).port();
        if (port != server.getPort()) {
            server.shutdown();
            server = new MockWebServer();
            server.start(port);
        }
        // A success reply; its code, token and userType must reach the view unchanged.
        server.enqueue(json("{\"state\":\"success\",\"code\":1,\"msg\":\"ok\",\"content\":{\"token\":\"t1\",\"userType\":2}}"));
        // An error reply with no code or msg; the view must get code -1 and the content text as
        // msg.
        server.enqueue(json("{\"state\":\"error\",\"content\":\"密码错误\"}"));
        // An expired-login reply; besides reaching the view, it must open the code login screen.
        server.enqueue(json("{\"state\":\"login\",\"code\":0,\"msg\":\"请重新登录\",\"content\":null}"));

        // The Tinker shell application does not run under Robolectric, so App is started here.
        new App(RuntimeEnvironment.getApplication(), 0, false, 0L, 0L, new Intent()).onCreate();
        // FakeView keeps every bean passed to showData, in order.
        FakeView view = new FakeView();
        LoginPresenter presenter = new LoginPresenter(new RetrofitHelper());
        presenter.attachView(view);

        presenter.alogin("13800000000", "1234", "Lawyer", "Code", "");
        BaseBean<Siteinfo> ok = await(view, 1);
        assertEquals(1, ok.getCode());
        assertEquals("t1", ok.getContent().getToken());
        assertEquals(2, ok.getContent().getUserType());
        // Only the first request is read from the server; its path shows the phone went out as
        // loginName.
        assertTrue(server.takeRequest().getPath().startsWith("/api/v1/login?loginName=13800000000"));

        presenter.alogin("13800000000", "1234", "Lawyer", "Code", "");
        BaseBean<Siteinfo> error = await(view, 2);
        assertEquals(-1, error.getCode());
        assertEquals("密码错误", error.getMsg());

        presenter.alogin("13800000000", "1234", "Lawyer", "Code", "");
        BaseBean<Siteinfo> login = await(view, 3);
        assertEquals(0, login.getCode());
        assertEquals("请重新登录", login.getMsg());
        // The login screen is started from the application context, so the application's shadow
        // records it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginCodeActivity.class.getName(), started.getComponent().getClassName());
    }

    private static MockResponse json(String body) {
        // The JSON Content-Type header goes with every canned reply.
        return new MockResponse().setHeader("Content-Type", "application/json; charset=UTF-8").setBody(body);
    }

    /** Runs the main looper until the view holds the n-th reply. */
    private static BaseBean<Siteinfo> await(FakeView view, int n) throws InterruptedException {
        // Waits at most ten seconds for each reply.
        long end = System.currentTimeMillis() + 10000;
        while (view.data.size() < n && System.currentTimeMillis() < end) {
            // The reply reaches the view on the main looper, so the looper is run on each pass;
            // the short sleep lets the network thread make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails on a timeout, and also if more replies than n have arrived.
        assertEquals(n, view.data.size());
        return view.data.get(n - 1);
    }

    /**
     * Records only showData; the other callbacks do nothing, so a reply sent to them never reaches
     * data and await times out.
     */
    private static class FakeView implements LoginContract.View {
        final List<BaseBean<Siteinfo>> data = new ArrayList<>();

        @Override
        public void showData(BaseBean<Siteinfo> bean) {
            data.add(bean);
        }

        @Override
        public void showError() {
        }

        @Override
        public void showError(String msg) {
        }

        @Override
        public void showContent(BaseBean<String> bean) {
        }

        @Override
        public void showInfo(BaseBean<Siteinfo> bean) {
        }
    }
}
