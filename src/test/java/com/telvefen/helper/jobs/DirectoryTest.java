/*
 * Robolectric tests against ServerRunner's server cover the lawyer profile, the directory tab with
 * lawyers and institutions, firm and organisation pages, picking or adding a law firm, advisory
 * clients, legal content search and detail, network points and quick routes. They reuse
 * ConsultationsTest's helpers, so setup runs the same way: lawyer(), orgAdmin() and Server.post
 * create other people's data over HTTP, with Jobs.review approving it. Screens are then built with
 * Robolectric from the intent the previous screen started. pause() comes before each tap that
 * submits a form, and until() waits for asynchronous server replies.
 */
package com.telvefen.helper.jobs;

import static com.telvefen.helper.jobs.ConsultationsTest.lawyer;
import static com.telvefen.helper.jobs.ConsultationsTest.pause;
import static com.telvefen.helper.jobs.ConsultationsTest.text;
import static com.telvefen.helper.jobs.ConsultationsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvefen.helper.Jobs;
import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.jobs.ConsultationsTest.Server;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.moder.bean.RouteBean;
import com.telvefen.helper.moder.bean.RouteWaybillBean;
import com.telvefen.helper.ui.lawyer.activity.LawerComDetailActivity;
import com.telvefen.helper.ui.lawyer.activity.LawerDetailActivity;
import com.telvefen.helper.ui.lawyer.activity.LawyerListActivity;
import com.telvefen.helper.ui.main.activity.MineGuWenAddActivity;
import com.telvefen.helper.ui.main.activity.RouteFastActivity;
import com.telvefen.helper.ui.main.activity.RuleDetailActivity;
import com.telvefen.helper.ui.main.activity.SearchLawFirmActivity;
import com.telvefen.helper.ui.main.activity.SearchRuleActivity;
import com.telvefen.helper.ui.mine.activity.EstablishAddressActivity;
import com.telvefen.helper.ui.mine.activity.MineConsultActivity;
import com.telvefen.helper.ui.mine.activity.RouteFinishActivity;
import com.telvefen.helper.ui.mine.activity.SelectDotActivity;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The lawyers and institutions directory, legal content, network points and routes. */
@RunWith(ServerRunner.class)
public class DirectoryTest {

    @Test
    public void lawyerProfile() {
        // The lawyer is placed in agency 1, and the profile is expected to show that agency's
        // region and firm name.
        String uid = lawyer("13900000301", "吴律", "1", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawerDetailActivity.class).putExtra("lawyerid", uid);
        ActivityController<LawerDetailActivity> c = Robolectric.buildActivity(LawerDetailActivity.class, intent).setup();
        until(() -> Jobs.shownTexts(c.get()).contains("吴律"));
        assertTrue(Jobs.shownTexts(c.get()).contains("浙江省-金华市-义乌市|明理律师事务所"));
        // The memo text is the name plus 简介, as lawyer() submits it.
        assertTrue(Jobs.shownTexts(c.get()).contains("吴律简介"));
    }

    @Test
    public void directoryListsLawyersAndInstitutions() {
        String uid = lawyer("13900000311", "郑律", "1", "");
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "isFirstDownload", true);
        ActivityController<MainActivity> main = Jobs.openMainFromSplash();
        // The second tab holds the directory list.
        Jobs.tabs(main.get()).get(1).performClick();
        until(() -> Jobs.shownTexts(main.get()).contains("郑律"));
        RecyclerView list = main.get().findViewById(R.id.rvLawyer);
        View row = null;
        // Only laid-out children are scanned, and the last one whose tvName matches becomes the
        // row.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if ("郑律".equals(name.getText().toString())) row = list.getChildAt(i);
        }
        // lawyer() always submits speciality=2, which the row is expected to show as this label.
        assertEquals("劳动争议", ((TextView) row.findViewById(R.id.tvSpeciality)).getText().toString());
        row.findViewById(R.id.layoutTop).performClick();
        assertEquals(uid, shadowOf(main.get()).getNextStartedActivity().getStringExtra("lawyerid"));

        // The institutions button reuses the same RecyclerView, so list now holds institution
        // rows.
        main.get().findViewById(R.id.rb_lawyCom).performClick();
        until(() -> Jobs.shownTexts(main.get()).contains("义乌市法律援助中心"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layoutTop).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(LawerComDetailActivity.class.getName(), next.getComponent().getClassName());
        // The first institution row is expected to carry firmid 3.
        assertEquals("3", next.getStringExtra("firmid"));
    }

    @Test
    public void firmPageWithItsLawyers() {
        lawyer("13900000321", "冯律", "2", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawerComDetailActivity.class).putExtra("firmid", "2");
        ActivityController<LawerComDetailActivity> c = Robolectric.buildActivity(LawerComDetailActivity.class, intent).setup();
        // The firm header joins the name and years of practice with two spaces.
        until(() -> Jobs.shownTexts(c.get()).contains("正衡律师事务所  执业11年") && Jobs.shownTexts(c.get()).contains("冯律"));
        assertTrue(Jobs.shownTexts(c.get()).contains("0579-85550002"));
        assertTrue(Jobs.shownTexts(c.get()).contains("专注民商事诉讼"));
    }

    @Test
    public void organisationListsItsLawyers() {
        // orgAdmin() returns the new organisation's id. One lawyer is then placed in it and a
        // second in organisation 4, so the second must not appear.
        String org = orgAdmin("13900000333");
        lawyer("13900000331", "陈律", "1", org);
        lawyer("13900000332", "褚律", "1", "4");
        SPUtils.putString(RuntimeEnvironment.getApplication(), "user_type", "Organization");
        Jobs.login("13900000333");
        // An organisation login is expected to store its agency id as orgAgencyId.
        assertEquals(org, SPUtils.getString(RuntimeEnvironment.getApplication(), "orgAgencyId"));
        ActivityController<MainActivity> main = Jobs.openMainFromSplash();
        main.get().findViewById(R.id.layout_2).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        ActivityController<LawyerListActivity> c = Robolectric.buildActivity(LawyerListActivity.class, next).setup();
        until(() -> Jobs.shownTexts(c.get()).contains("陈律"));
        // The list is filtered to the signed-in organisation, so the lawyer placed elsewhere is
        // absent.
        assertTrue(!Jobs.shownTexts(c.get()).contains("褚律"));
        // The organisation's page lists its member lawyers too.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), LawerComDetailActivity.class).putExtra("firmid", org);
        ActivityController<LawerComDetailActivity> p = Robolectric.buildActivity(LawerComDetailActivity.class, page).setup();
        until(() -> Jobs.shownTexts(p.get()).contains("陈律"));
    }

    @Test
    public void pickOrAddLawFirm() {
        Jobs.login("13900000341");
        ActivityController<SearchLawFirmActivity> c = search("1");
        until(() -> Jobs.shownTexts(c.get()).contains("正衡律师事务所"));
        RecyclerView list = c.get().findViewById(R.id.rvFirm);
        // The row at position 1 of the type-1 search is expected to be the firm with id 2. Tapping
        // it sets the result rather than starting a screen.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layoutTop).performClick();
        Intent result = shadowOf(c.get()).getResultIntent();
        assertEquals("正衡律师事务所", result.getStringExtra("anyName"));
        assertEquals("2", result.getStringExtra("anyId"));

        ActivityController<SearchLawFirmActivity> add = search("1");
        add.get().findViewById(R.id.tvAdd).performClick();
        // The popup's views are reached through the screen's editView field, because the popup is
        // not part of the activity's view tree.
        View popup = (View) CertificationTest.field(add.get(), "editView"); // the popup's content view the screen keeps
        ((EditText) popup.findViewById(R.id.etName)).setText("新开律师事务所");
        popup.findViewById(R.id.tvConfirm).performClick();
        // After confirming, the screen finishes with the new firm's name and a non-empty server id
        // as its result.
        until(() -> add.get().isFinishing());
        assertEquals("新开律师事务所", shadowOf(add.get()).getResultIntent().getStringExtra("anyName"));
        assertTrue(!shadowOf(add.get()).getResultIntent().getStringExtra("anyId").isEmpty());
    }

    @Test
    public void advisoryClientAddedAndListed() {
        lawyer("13900000351", "卫律", "1", "");
        SPUtils.putString(RuntimeEnvironment.getApplication(), "user_type", "Lawyer");
        Jobs.login("13900000351");
        ActivityController<MainActivity> main = Jobs.openMainFromSplash();
        main.get().findViewById(R.id.layout_8).performClick();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // The lawyer's layout_8 entry opens SearchLawFirmActivity, which here serves as the
        // advisory client list.
        ActivityController<SearchLawFirmActivity> list = Robolectric.buildActivity(SearchLawFirmActivity.class, next).setup();
        list.get().findViewById(R.id.tvAdd).performClick();
        ActivityController<MineGuWenAddActivity> add = Robolectric.buildActivity(MineGuWenAddActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        ((EditText) add.get().findViewById(R.id.etName)).setText("义乌小商品公司");
        ((EditText) add.get().findViewById(R.id.etFaRen)).setText("蒋经理");
        ((EditText) add.get().findViewById(R.id.etTel)).setText("13900000359");
        ((EditText) add.get().findViewById(R.id.etServe)).setText("合同审查");
        pause();
        add.get().findViewById(R.id.tv_comfirm).performClick();
        until(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming reloads the list so the client just added shows up.
        list.pause().resume();
        until(() -> Jobs.shownTexts(list.get()).contains("义乌小商品公司"));
        // The client row joins the legal representative and the phone number with two spaces.
        assertTrue(Jobs.shownTexts(list.get()).contains("蒋经理  13900000359"));
    }

    @Test
    public void lawsSearchedAndRead() {
        // rules() passes the content type as an int extra: 1 for laws, 2 for cases and 4 for
        // templates, as these tests use them.
        ActivityController<SearchRuleActivity> c = rules(1);
        until(() -> Jobs.shownTexts(c.get()).contains("劳动合同法（节选）"));
        ((EditText) c.get().findViewById(R.id.etSearch_key)).setText("援助");
        c.get().findViewById(R.id.ivSearch).performClick();
        // The unfiltered first title disappearing shows that the search results have replaced the
        // list.
        until(() -> !Jobs.shownTexts(c.get()).contains("劳动合同法（节选）"));
        ActivityController<RuleDetailActivity> d = openRow(c, 0);
        until(() -> "法律援助法（节选）".equals(text(d.get(), R.id.tv_home_title)));
        // Law text is loaded into the WebView as data, so the HTML passed to loadDataWithBaseURL
        // is what gets checked.
        String html = shadowOf((android.webkit.WebView) d.get().findViewById(R.id.sw_detail)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("经济困难公民"));
    }

    @Test
    public void caseRetrieval() {
        ActivityController<SearchRuleActivity> c = rules(2);
        until(() -> Jobs.shownTexts(c.get()).contains("民间借贷纠纷案例"));
        // Row 1, not row 0, holds this case in the type-2 list.
        ActivityController<RuleDetailActivity> d = openRow(c, 1);
        assertEquals("民间借贷纠纷案例", text(d.get(), R.id.tv_home_title));
        String html = shadowOf((android.webkit.WebView) d.get().findViewById(R.id.sw_detail)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("法院判决归还本金"));
    }

    @Test
    public void templatesOpenInViewer() {
        ActivityController<SearchRuleActivity> c = rules(4);
        until(() -> Jobs.shownTexts(c.get()).contains("授权委托书"));
        // Type 4 lists only templates of its own kind, so other documents must be absent.
        assertTrue(!Jobs.shownTexts(c.get()).contains("借款合同"));
        ActivityController<RuleDetailActivity> d = openRow(c, 0);
        // A template is opened through a viewer URL rather than as inline data, and the template's
        // own http address is passed in the src parameter.
        String url = shadowOf((android.webkit.WebView) d.get().findViewById(R.id.sw_detail)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://view.officeapps.live.com/op/view.aspx?src=http"));
    }

    @Test
    public void addNetworkPoint() {
        Jobs.login("13900000621");
        ActivityController<MineConsultActivity> mine = Robolectric.buildActivity(MineConsultActivity.class).setup();
        // The right-hand icon on the my-consultations screen opens the add-point form.
        mine.get().findViewById(R.id.id_iv_right).performClick();
        Intent next = shadowOf(mine.get()).getNextStartedActivity();
        ActivityController<EstablishAddressActivity> c = Robolectric.buildActivity(EstablishAddressActivity.class, next).setup();
        assertEquals("添加网点", text(c.get(), R.id.tv_home_title));
        ((EditText) c.get().findViewById(R.id.et_name)).setText("沈师傅");
        ((EditText) c.get().findViewById(R.id.etPhone)).setText("13900000629");
        ((EditText) c.get().findViewById(R.id.etpointName)).setText("义乌北苑网点");
        ((EditText) c.get().findViewById(R.id.et_address)).setText("北苑路88号");
        pause();
        c.get().findViewById(R.id.tv_addr).performClick();
        // The address picker is the latest dialog, and confirm() searches its whole view tree for
        // the confirm button.
        Dialog picker = ShadowDialog.getLatestDialog();
        confirm(picker.getWindow().getDecorView());
        // A non-empty tv_addr shows the picker wrote a region back to the form.
        assertTrue(!text(c.get(), R.id.tv_addr).isEmpty());
        pause();
        c.get().findViewById(R.id.tv_save).performClick();
        until(() -> c.get().isFinishing());
        assertEquals("网点添加成功!", ShadowToast.getTextOfLatestToast());
        // The saved point is checked on the server's point list under the user's access_token, not
        // on screen.
        String points = Server.post("puser/myroutes/pointlist",
                SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token")).toString();
        assertTrue(points, points.contains("义乌北苑网点") && points.contains("沈师傅"));
    }

    @Test
    public void quickRouteNodeTakesPoints() {
        Jobs.login("13900000641");
        // A point is created beforehand so that the point picker later has a row to select.
        Server.post("puser/myroutes/pointadd?point_name=金华北网点", SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token"));
        // Gson parses this lenient JSON, with unquoted names and single quotes.
        RouteWaybillBean bill = new Gson().fromJson("{start_point_id:'1',start_point_name:'义乌',main_point_id:'2',"
                + "main_point_name:'金华',dest_area_id:'330702',dest_area_name:'婺城区'}", RouteWaybillBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteFastActivity.class).putExtra("waybillBean", bill);
        ActivityController<RouteFastActivity> fast = Robolectric.buildActivity(RouteFastActivity.class, intent).setup();
        ((EditText) fast.get().findViewById(R.id.et_name)).setText("沈师傅");
        ((EditText) fast.get().findViewById(R.id.etPhone)).setText("13900000649");
        ((EditText) fast.get().findViewById(R.id.et_address)).setText("宾虹路9号");
        pause();
        fast.get().findViewById(R.id.tv_save).performClick();
        until(() -> fast.get().isFinishing());
        // The quick-route screen returns a RouteBean, whose route_id opens the route's node list.
        RouteBean route = (RouteBean) shadowOf(fast.get()).getResultIntent().getSerializableExtra("RouteBean");
        intent = new Intent(RuntimeEnvironment.getApplication(), RouteFinishActivity.class).putExtra("route_id", route.getRoute_id());
        ActivityController<RouteFinishActivity> c = Robolectric.buildActivity(RouteFinishActivity.class, intent).setup();
        RecyclerView nodes = c.get().findViewById(R.id.rvRoute);
        // The new route is expected to have exactly two nodes, and the second node's add button
        // opens the point picker.
        until(() -> nodes.getAdapter().getItemCount() == 2);
        nodes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.layout_Add).performClick();
        Intent pick = shadowOf(c.get()).getNextStartedActivity();
        // The picker must receive the node's id as through_id.
        assertTrue("the node's id", !android.text.TextUtils.isEmpty(pick.getStringExtra("through_id")));
        ActivityController<SelectDotActivity> dots = Robolectric.buildActivity(SelectDotActivity.class, pick).setup();
        until(() -> Jobs.shownTexts(dots.get()).contains("金华北网点"));
        RecyclerView list = dots.get().findViewById(R.id.rvAddress);
        View box = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbRadio);
        // The radio box must be visible on the first point row before it is tapped.
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        dots.get().findViewById(R.id.tvComfirm).performClick();
        until(() -> dots.get().isFinishing());
        assertEquals("网点地址增加成功!", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** An organisation admitted by the review desk, set up outside the app; returns its id. */
    private static String orgAdmin(String phone) {
        // The organisation goes through the same sign-in and real-name steps as lawyer(), but with
        // userType Organization.
        String token = ConsultationsTest.signIn(phone, "Organization");
        Server.post("api/v1/user/personalAdd?name=韩主任&idcard=3307821970" + phone.substring(3), token);
        Jobs.review("real", phone, true);
        // The content field of agency/edit is the new organisation's id, which is then approved
        // with review type org.
        String id = Server.post("api/v1/agency/edit?type=2&agencyName=北苑法律服务所&manager=韩主任&area=330782", token)
                .get("content").getAsString();
        Jobs.review("org", phone, true);
        return id;
    }

    private static ActivityController<SearchLawFirmActivity> search(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchLawFirmActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(SearchLawFirmActivity.class, intent).setup();
    }

    private static ActivityController<SearchRuleActivity> rules(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchRuleActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(SearchRuleActivity.class, intent).setup();
    }

    private static ActivityController<RuleDetailActivity> openRow(ActivityController<SearchRuleActivity> c, int row) {
        RecyclerView list = c.get().findViewById(R.id.rvFirm);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tvTitle).performClick();
        Intent next = shadowOf(c.get()).getNextStartedActivity();
        ActivityController<RuleDetailActivity> d = Robolectric.buildActivity(RuleDetailActivity.class, next).setup();
        // A short settle lets the detail screen's first load run, because caseRetrieval reads the
        // title right away without until().
        Jobs.settle(100);
        return d;
    }

    /** Taps the picker's 确定. */
    private static void confirm(View view) {
        // The search is depth-first over the whole tree, and every TextView whose text is exactly
        // 确定 gets clicked. contentEquals compares against the CharSequence without converting it.
        if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                confirm(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
