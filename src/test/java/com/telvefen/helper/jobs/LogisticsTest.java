/*
 * Drives the logistics screens under Robolectric against the server that ServerRunner provides.
 * Each test builds its activity directly from a hand-made Intent carrying the extras the screen
 * reads, then checks what it shows, which toast it raises and which activity it starts next. Tests
 * log in with Jobs.login first and poll with until(), because server replies land asynchronously.
 * The colleague test seeds two applications through apply, which works with the applicants' own
 * tokens, before a third account signs in to review and unbind.
 */
package com.telvefen.helper.jobs;

import static com.telvefen.helper.jobs.ConsultationsTest.text;
import static com.telvefen.helper.jobs.ConsultationsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telvefen.helper.Jobs;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.jobs.ConsultationsTest.Server;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.bean.NameAuthenBean;
import com.telvefen.helper.moder.bean.WaybillBean;
import com.telvefen.helper.ui.main.activity.ApplyAddActivity;
import com.telvefen.helper.ui.main.activity.AuthenSuccessActivity;
import com.telvefen.helper.ui.main.activity.SuccessActivity;
import com.telvefen.helper.ui.mine.activity.CheckColleageActivity;
import com.telvefen.helper.ui.mine.activity.CompanyAuthenActivity;
import com.telvefen.helper.ui.mine.activity.HistoryLogisticsActivity;
import com.telvefen.helper.ui.mine.activity.MineColleagueActivity;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Waybill history, enterprise certification, joining an enterprise, colleagues; nothing opens these screens. */
@RunWith(ServerRunner.class)
public class LogisticsTest {

    @Test
    public void waybillHistoryOfANode() {
        Jobs.login("13900000651");
        SPUtils.putString(RuntimeEnvironment.getApplication(), "seller_id", "62"); // nothing in the checkout writes it
        // Gson reads this unquoted, single-quoted literal, leaving every field except
        // main_through_id at its default, so the screen's query rests on that id.
        WaybillBean node = new Gson().fromJson("{main_through_id:'502'}", WaybillBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryLogisticsActivity.class).putExtra("WaybillBean", node);
        ActivityController<HistoryLogisticsActivity> c = Robolectric.buildActivity(HistoryLogisticsActivity.class, intent).setup();
        RecyclerView list = c.get().findViewById(R.id.rvOrder);
        // Polling on the waybill number waits out the load; only after it appears is the adapter
        // count of exactly one meaningful.
        until(() -> Jobs.shownTexts(c.get()).contains("运单号：30003"));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Jobs.shownTexts(c.get()).contains("义乌 → 东阳"));
        assertTrue(Jobs.shownTexts(c.get()).contains("已签收"));
    }

    @Test
    public void enterpriseCertification() {
        Jobs.login("13900000661");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyAuthenActivity.class).putExtra("seller_id", "66");
        ActivityController<CompanyAuthenActivity> c = Robolectric.buildActivity(CompanyAuthenActivity.class, intent).setup();
        // Each pair is the tile clicked to pick an image and the placeholder layout that goes GONE
        // once that slot holds an upload.
        int[][] tiles = {{R.id.layoutPositive, R.id.layout_1}, {R.id.layoutNegative, R.id.layout_2}, {R.id.layoutHas, R.id.layout_3}};
        for (int[] tile : tiles) { // one at a time: an upload lands in the slot of the latest request code
            CertificationTest.pick(c.get(), tile[0]);
            until(() -> c.get().findViewById(tile[1]).getVisibility() == View.GONE);
        }
        // Submitting the certification finishes the screen, which is why until() waits on
        // isFinishing before reading the toast and the next started activity.
        c.get().findViewById(R.id.layout_comfirm).performClick();
        until(() -> c.get().isFinishing());
        assertEquals("认证成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenSuccessActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());

        // A fresh screen from the same intent must come up with all three placeholders hidden
        // without any pick, so the submitted images are shown again for seller 66.
        ActivityController<CompanyAuthenActivity> again = Robolectric.buildActivity(CompanyAuthenActivity.class, intent).setup();
        for (int[] tile : tiles) {
            until(() -> again.get().findViewById(tile[1]).getVisibility() == View.GONE);
        }
    }

    @Test
    public void applyToJoinEnterprise() {
        Jobs.login("13900000671");
        NameAuthenBean seller = new Gson().fromJson("{seller_id:'67',seller_alias_name:'稠城快运'}", NameAuthenBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyAddActivity.class).putExtra("sellerBean", seller);
        ActivityController<ApplyAddActivity> c = Robolectric.buildActivity(ApplyAddActivity.class, intent).setup();
        // The header is built from seller_alias_name in the bean, while tv_name shows the
        // logged-in phone number.
        assertEquals("您申请加入稠城快运", text(c.get(), R.id.tvCompany));
        assertEquals("13900000671", text(c.get(), R.id.tv_name));
        // With the name field empty, submit only raises this toast and the screen stays open.
        c.get().findViewById(R.id.tvSubmit).performClick();
        assertEquals("请输入您的姓名!", ShadowToast.getTextOfLatestToast());
        ((EditText) c.get().findViewById(R.id.tv_all_name)).setText("秦师傅");
        Jobs.settle(100);
        c.get().findViewById(R.id.tvSubmit).performClick();
        until(() -> c.get().isFinishing());
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(SuccessActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void colleaguesReviewedListedUnbound() {
        // Both applicants join enterprise 68, but only 682 is reviewed here; both names are still
        // expected on the colleague list below.
        ColleageBean applicant = apply("13900000682", "许师傅");
        apply("13900000683", "何师傅");
        // The app session belongs to 681 only from here, because apply used the applicants' own
        // tokens and never touched the app's login.
        Jobs.login("13900000681");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckColleageActivity.class).putExtra("bean", applicant);
        ActivityController<CheckColleageActivity> check = Robolectric.buildActivity(CheckColleageActivity.class, intent).setup();
        assertEquals("许师傅", text(check.get(), R.id.etName));
        check.get().findViewById(R.id.tv_comfirm).performClick();
        until(() -> check.get().isFinishing());
        assertEquals("审核完成", ShadowToast.getTextOfLatestToast());
        // The review screen reports RESULT_OK to its caller after the approval succeeds.
        assertEquals(Activity.RESULT_OK, shadowOf(check.get()).getResultCode());

        ActivityController<MineColleagueActivity> c = Robolectric.buildActivity(MineColleagueActivity.class).setup();
        until(() -> Jobs.shownTexts(c.get()).contains("许师傅") && Jobs.shownTexts(c.get()).contains("何师傅"));
        RecyclerView list = c.get().findViewById(R.id.rvColleague);
        // Only rows the RecyclerView has laid out are children, and the loop clicks delete on the
        // one whose tvName reads 许师傅.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("许师傅".contentEquals(((TextView) row.findViewById(R.id.tvName)).getText())) {
                row.findViewById(R.id.ivDelete).performClick();
            }
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list refreshes after unbinding, so the test waits for 许师傅 to vanish and then checks
        // that 何师傅 remains.
        until(() -> !Jobs.shownTexts(c.get()).contains("许师傅"));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Jobs.shownTexts(c.get()).contains("何师傅"));
    }

    /** Another person applies to join enterprise 68 straight at the server; returns the applicant as the review screen gets it. */
    private static ColleageBean apply(String phone, String name) {
        // signIn returns a server token for this phone in the User role, independent of the app
        // session.
        String token = ConsultationsTest.signIn(phone, "User");
        Server.post("user/claimseller/applyemplyee?logistic_seller_id=68&user_name=" + name + "&mobile_no=" + phone, token);
        // The uid comes from the content object of the personal detail reply and becomes user_id
        // in the bean.
        String uid = Server.post("api/v1/user/personalDetail", token).getAsJsonObject("content").get("uid").getAsString();
        // The bean carries only user_id, user_name and mobile_no, which is what the review screen
        // fills in and submits.
        return new Gson().fromJson("{user_id:'" + uid + "',user_name:'" + name + "',mobile_no:'" + phone + "'}", ColleageBean.class);
    }
}
