/*
 * Robolectric tests, run by ServerRunner against a local server, drive the consultation screens:
 * posting a question, finding it in the home feed, the full list and the poster's own list, a
 * lawyer's reply with the asker's follow-up, and a lawyer home tab refreshed offline. Most tests
 * sign in with Jobs.login, post through the real form with ask(), then build the next screen from
 * the intent the previous one started. Other people's data is set up with direct HTTP calls
 * through Server, signIn and lawyer(). Where a test switches role, it writes user_type to SPUtils
 * before calling Jobs.login. until() is the shared wait: it lets server replies and main-looper
 * work run until a condition holds.
 */
package com.telvefen.helper.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvefen.helper.Jobs;
import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.moder.bean.ConsulTypeBean;
import com.telvefen.helper.ui.main.activity.ConsultDetailActivity;
import com.telvefen.helper.ui.main.activity.ConsultListActivity;
import com.telvefen.helper.ui.main.activity.ConsultOnlineActivity;
import com.telvefen.helper.ui.main.activity.SuccessActivity;
import com.telvefen.helper.ui.main.fragment.HomeFragment;
import com.telvefen.helper.ui.main.fragment.LawyerFragment;
import com.telvefen.helper.ui.mine.activity.MineConsultActivity;
import com.telvefen.helper.ui.mine.activity.MineConsultDetailActivity;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The public consultations. */
@RunWith(ServerRunner.class)
public class ConsultationsTest {

    @Test
    public void postConsultation() {
        // Each test here signs in with its own phone number, and each posts a question text that
        // no other test uses.
        Jobs.login("13900000271");
        // ask() returns the form's controller once the form is finishing, so the toast and the
        // started activity can still be read from it.
        ActivityController<ConsultOnlineActivity> c = ask("劳动合同到期不续签有补偿吗");
        assertEquals("咨询发布成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(SuccessActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeFeedShowsQuestionAndOpensIt() {
        Jobs.login("13900000251");
        ask("邻居装修噪音扰民怎么办");
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstDownload", true);
        ActivityController<MainActivity> main = Jobs.openMainFromSplash();
        HomeFragment home = (HomeFragment) Jobs.shownFragment(main.get());
        RecyclerView list = home.getView().findViewById(R.id.rView);
        // Waiting for both a non-empty adapter and the shown text makes sure the view holder at
        // position 0 exists before it is clicked.
        until(() -> list.getAdapter().getItemCount() > 0 && Jobs.shownTexts(main.get()).contains("邻居装修噪音扰民怎么办"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutTop).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ConsultDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is built from the captured intent, so it gets exactly the extras the
        // feed row put there.
        ActivityController<ConsultDetailActivity> d = Robolectric.buildActivity(ConsultDetailActivity.class, next).setup();
        until(() -> "邻居装修噪音扰民怎么办".equals(text(d.get(), R.id.tvProblem)));
    }

    @Test
    public void allConsultationsListed() {
        Jobs.login("13900000261");
        ask("借钱不还能起诉吗");
        ActivityController<ConsultListActivity> c = Robolectric.buildActivity(ConsultListActivity.class).setup();
        until(() -> Jobs.shownTexts(c.get()).contains("借钱不还能起诉吗"));
    }

    @Test
    public void lawyerRepliesAndAskerFollowsUp() {
        // The lawyer is created and certified before anything else so that its uid can be compared
        // with the profile link at the end.
        String lawyerUid = lawyer("13900000282", "周律", "1", "");
        Jobs.login("13900000281");
        ask("交通事故对方全责如何索赔");
        // The question's server id is looked up by its text, then wrapped in a ConsulTypeBean
        // holding only that id, which is all detail() passes on.
        String qid = Server.firstQuestionId("交通事故对方全责如何索赔");
        ConsulTypeBean bean = new Gson().fromJson("{\"id\":\"" + qid + "\"}", ConsulTypeBean.class);

        // user_type is written before login; after a lawyer login the test expects role_lawyer to
        // be 2.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "user_type", "Lawyer");
        Jobs.login("13900000282");
        assertEquals(2, SPUtils.getInt(RuntimeEnvironment.getApplication(), "role_lawyer"));
        ActivityController<ConsultDetailActivity> d = detail(bean);
        d.get().findViewById(R.id.tvReply).performClick();
        send(d, "可以要求对方保险公司赔偿");
        until(() -> Jobs.shownTexts(d.get()).contains("可以要求对方保险公司赔偿"));
        // The reply's author line is the name given to lawyer() followed by the suffix 律师.
        assertTrue(Jobs.shownTexts(d.get()).contains("周律律师"));

        SPUtils.putString(RuntimeEnvironment.getApplication(), "user_type", "User");
        Jobs.login("13900000281");
        ActivityController<ConsultDetailActivity> a = detail(bean);
        // The asker's detail screen hides the lawyer's reply button; the follow-up goes through
        // tvWen on the reply row instead.
        assertEquals(View.GONE, a.get().findViewById(R.id.tvReply).getVisibility());
        RecyclerView rows = a.get().findViewById(R.id.rvConsult);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.tvWen).performClick();
        send(a, "误工费怎么算");
        until(() -> Jobs.shownTexts(a.get()).contains("误工费怎么算"));
        // Fails if any shown text is a bare run of 13 digits, the length of an epoch-millisecond
        // value, which means a time was shown without being formatted.
        assertTrue("times shown as dates", Jobs.shownTexts(a.get()).stream().noneMatch(t -> t.matches("\\d{13}")));
        // The author of the reply opens the lawyer's profile.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_2).performClick();
        // The reply row's author area must start the profile with the uid that lawyer() returned.
        assertEquals(lawyerUid, shadowOf(a.get()).getNextStartedActivity().getStringExtra("lawyerid"));
    }

    @Test
    public void myConsultationsListedAndOpened() {
        Jobs.login("13900000291");
        ask("房东不退押金怎么办");
        ActivityController<MineConsultActivity> c = Robolectric.buildActivity(MineConsultActivity.class).setup();
        assertTrue(Jobs.shownTexts(c.get()).contains("我的咨询"));
        RecyclerView list = c.get().findViewById(R.id.rvProof);
        until(() -> Jobs.shownTexts(c.get()).contains("房东不退押金怎么办"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutTop).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(MineConsultDetailActivity.class.getName(), next.getComponent().getClassName());
        // The row's questionId extra must equal the id the server lists for the same text.
        assertEquals(Server.firstQuestionId("房东不退押金怎么办"), next.getStringExtra("questionId"));
    }

    /** A lawyer's home tab refreshed with the phone offline shows none of the questions it dropped. */
    @Test
    public void lawyerHomeRefreshedOfflineDropsItsRows() {
        Jobs.login("13900000295");
        ask("试用期被辞退有赔偿吗");
        lawyer("13900000296", "孙律", "1", "");
        SPUtils.putString(RuntimeEnvironment.getApplication(), "user_type", "Lawyer");
        Jobs.login("13900000296");
        ActivityController<MainActivity> main = Jobs.openMainFromSplash();
        LawyerFragment home = (LawyerFragment) Jobs.shownFragment(main.get());
        RecyclerView list = home.getView().findViewById(R.id.rView);
        until(() -> Jobs.shownTexts(main.get()).contains("试用期被辞退有赔偿吗"));

        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the phone as offline.
        shadowOf(net).setActiveNetworkInfo(null);
        // Pausing and resuming the activity triggers the tab's refresh.
        main.pause().resume();
        // The refresh empties the list, and its request fails offline.
        until(() -> list.getAdapter().getItemCount() == 0 && "请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        // Checks laid-out children as well as the adapter count, so no stale row stays on screen
        // after the list is emptied.
        assertEquals(0, list.getChildCount());
        assertFalse(Jobs.shownTexts(main.get()).contains("试用期被辞退有赔偿吗"));
    }

    // ------------------------------------------------------------------ helpers

    /** Posts a consultation through the form as the signed-in user, first category preselected. */
    static ActivityController<ConsultOnlineActivity> ask(String text) {
        ActivityController<ConsultOnlineActivity> c = Robolectric.buildActivity(ConsultOnlineActivity.class).setup();
        RecyclerView chips = c.get().findViewById(R.id.rvProblem);
        // The form is filled in only after the category chips have loaded.
        until(() -> chips.getAdapter().getItemCount() > 0);
        ((EditText) c.get().findViewById(R.id.etWord)).setText(text);
        pause();
        c.get().findViewById(R.id.tvRelease).performClick();
        // The form finishing is the sign that the post went through.
        until(() -> c.get().isFinishing());
        return c;
    }

    private static ActivityController<ConsultDetailActivity> detail(ConsulTypeBean bean) {
        // The bean is passed under the key consultBean, the same key the feed's own intent is
        // expected to carry.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultDetailActivity.class).putExtra("consultBean", bean);
        ActivityController<ConsultDetailActivity> d = Robolectric.buildActivity(ConsultDetailActivity.class, intent).setup();
        // A non-empty tvProblem shows the question has loaded from the server.
        until(() -> !text(d.get(), R.id.tvProblem).isEmpty());
        return d;
    }

    private static void send(ActivityController<ConsultDetailActivity> d, String text) {
        ((EditText) d.get().findViewById(R.id.etReply)).setText(text);
        pause();
        d.get().findViewById(R.id.tvSent).performClick();
        until(() -> "回复成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing toasts after a match stops the next send() from being satisfied by this reply's
        // toast.
        ShadowToast.reset();
    }

    /** Utils.isFastrequest reads the wall clock: lets 1.6 s pass (server replies still run) before the next tap. */
    static void pause() {
        Jobs.settle(1600);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets server replies and delayed UI work (auto-refresh) come back until the condition holds (~10 s). */
    static void until(BooleanSupplier condition) {
        // The condition is checked before each round, so a condition that already holds costs no
        // waiting. Each round gives 100 ms to Jobs.settle and 200 ms of main-looper time, and 100
        // rounds make up the roughly 10 s limit.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Jobs.settle(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        // Checked once more so a condition still false after 100 rounds fails the test.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * Sets up a certified, public lawyer outside the app (another person's phone talking to the
     * server, then the review desk): signs in, real-name, lawyer application in the firm. Returns
     * the lawyer's uid.
     */
    static String lawyer(String phone, String name, String agencyId, String orgAgencyId) {
        String token = signIn(phone, "Lawyer");
        // The idcard value is a fixed prefix plus the phone without its first three digits: for
        // 13900000282 this gives 330782198000000282, 18 characters in all.
        Server.post("api/v1/user/personalAdd?name=" + name + "&idcard=3307821980" + phone.substring(3), token);
        Jobs.review("real", phone, true);
        // occNo is 1330 followed by the full phone, for example 133013900000282. memo is the name
        // followed by 简介, which the profile test looks for.
        Server.post("api/v1/lawyer/lawerAdd?occNo=1330" + phone + "&occPic=p.png&isPub=1&startDate=2015-03-01"
                + "&agencyId=" + agencyId + "&speciality=2&memo=" + name + "简介&orgAgencyId=" + orgAgencyId, token);
        Jobs.review("lawyer", phone, true);
        // The uid comes from the content object of personalDetail.
        return Server.post("api/v1/user/personalDetail", token).getAsJsonObject("content").get("uid").getAsString();
    }

    /** Another person's sign-in straight at the server; returns the token. */
    static String signIn(String phone, String userType) {
        // Requesting a code first lets lastCode(phone) read the code the test server recorded for
        // that phone.
        Server.post("api/v1/send?mobile=" + phone, "");
        return Server.post("api/v1/login?loginType=Code&userType=" + userType + "&loginName=" + phone
                + "&checkCode=" + ServerRunner.server().lastCode(phone), "").getAsJsonObject("content").get("token").getAsString();
    }

    /** Direct calls to the replacement server, for setting up other people's data. */
    static class Server {
        static JsonObject post(String path, String token) {
            // Parameters travel in the query string and the body is empty. An empty token is used
            // for calls made before sign-in.
            Request request = new Request.Builder().url("http://127.0.0.1:" + ServerRunner.server().port() + "/" + path)
                    .header("token", token).post(RequestBody.create(null, new byte[0])).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                JsonObject o = new JsonParser().parse(response.body().string()).getAsJsonObject();
                // Any reply whose code is not 1 fails the test, and the message names the path and
                // the whole reply.
                assertEquals(path + " " + o, 1, o.get("code").getAsInt());
                return o;
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        static String firstQuestionId(String content) {
            // Only the first 100 records are searched, and the first record whose content matches
            // exactly wins. A text that is not found raises AssertionError.
            for (com.google.gson.JsonElement e : post("api/v1/question/quesList?size=100", "")
                    .getAsJsonObject("content").getAsJsonArray("records")) {
                if (content.equals(e.getAsJsonObject().get("content").getAsString())) {
                    return e.getAsJsonObject().get("id").getAsString();
                }
            }
            throw new AssertionError("no question " + content);
        }
    }
}
