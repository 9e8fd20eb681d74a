/*
 * End-to-end legal-aid case tests run under ServerRunner. Helpers bring a case to the needed state
 * through RetrofitHelper, switching sessions between the client, the organisation and the lawyer;
 * each role reuses one fixed phone number. Each test then signs in with the role it acts as and
 * drives the screens. It waits on texts, toasts or started intents and checks the resulting case
 * state through the API. Before most taps, tick() idles the main looper and resets Utils' last
 * request time so the app's tap throttling lets the tap through. Results of started screens are
 * handed back by hand with receiveResult.
 */
package com.telvefen.helper.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telvefen.helper.Jobs;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.ui.login.FirstPageActivity;
import com.telvefen.helper.ui.main.activity.ApplyHelpActivity;
import com.telvefen.helper.ui.main.activity.CaseAppealActivity;
import com.telvefen.helper.ui.main.activity.SearchLawFirmActivity;
import com.telvefen.helper.ui.main.activity.SuccessActivity;
import com.telvefen.helper.ui.mine.activity.MineAccroActivity;
import com.telvefen.helper.ui.mine.activity.MineLawCaseActivity;
import com.telvefen.helper.ui.mine.activity.SignatureActivity;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.util.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import com.telvefen.helper.moder.bean.PostBean;
import com.telvefen.helper.ui.lawyer.activity.LawyerListActivity;
import com.telvefen.helper.ui.mine.activity.CaseStatusActivity;
import com.telvefen.helper.ui.mine.activity.EvaluateActivity;
import com.telvefen.helper.ui.mine.activity.LawyMineCaseActivity;
import com.telvefen.helper.ui.mine.activity.MineCaseDetailActivity;
import java.util.ArrayList;
import java.util.List;
import android.support.v7.app.AlertDialog;
import com.telvefen.helper.moder.bean.AccuserPo;
import com.telvefen.helper.moder.bean.CaseSignPo;
import com.telvefen.helper.moder.bean.EvaluateBean;
import com.telvefen.helper.ui.main.activity.CaseNextActivity;
import com.telvefen.helper.ui.mine.activity.PlaintiffAddActivity;

/**
 * Cases: a litigant files a legal-aid case, the organisation accepts it and assigns a lawyer,
 * the lawyer accepts and reports progress, the litigant evaluates. Each test brings its case to
 * the state it needs through the app's own client, then does its job on the screens.
 */
@RunWith(ServerRunner.class)
public class CasesTest {
    /**
     * Fixed numbers for the client, the organisation administrator and the lawyer. org() and
     * lawyer() set up the organisation and certification only when the signed-in session shows
     * them missing.
     */
    private static final String CLIENT = "13907000001", ORG = "13907000002", LAWYER = "13907000003";
    /**
     * The name is used both to create the organisation and to find it in the search list.
     */
    private static final String ORG_NAME = "城东法律援助站";
    /**
     * The applicant's ID card number, used both on the filing screen and in cases filed through
     * the API.
     */
    private static final String APPLICANT_ID = "330782199001011234";

    // ------------------------------------------------------------------ jobs

    /** 申请法律援助 → 案情&诉求 → 签字 → case/add → 等待审核 → 我的委托案件 lists it, 待受理. */
    @Test
    public void litigantFilesLegalAidCase() {
        // The organisation must exist before the client can pick it in SearchLawFirmActivity.
        org();
        // Role 1 is the litigant's role in FirstPageActivity.
        signIn(CLIENT, 1);
        Activity apply = Robolectric.buildActivity(ApplyHelpActivity.class).setup().get();
        Jobs.settle(300);
        ((EditText) apply.findViewById(R.id.etName)).setText("张三");
        ((EditText) apply.findViewById(R.id.etCard)).setText(APPLICANT_ID);
        ((EditText) apply.findViewById(R.id.etTel)).setText(CLIENT);
        apply.findViewById(R.id.tvNext).performClick();
        Intent toAppeal = next(apply, CaseAppealActivity.class);

        CaseAppealActivity appeal = Robolectric.buildActivity(CaseAppealActivity.class, toAppeal).setup().get();
        // The address picker may not be ready on the first tap, so each try ticks and taps again
        // until a dialog is showing.
        Jobs.waitFor(() -> {
            tick();
            appeal.findViewById(R.id.layout_2).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming the picker's default choice fills tvAddress, which the assertion checks.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(((TextView) appeal.findViewById(R.id.tvAddress)).getText().length() > 0);

        tick();
        appeal.findViewById(R.id.layoutHelp).performClick();
        Intent toSearch = next(appeal, SearchLawFirmActivity.class);
        Activity search = Robolectric.buildActivity(SearchLawFirmActivity.class, toSearch).setup().get();
        // the unfiltered first page comes back first, or it may replace the search's reply
        Jobs.waitFor(() -> ((RecyclerView) search.findViewById(R.id.rvFirm)).getAdapter().getItemCount() > 0);
        ((EditText) search.findViewById(R.id.etSearch_key)).setText(ORG_NAME);
        ((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).autoRefresh();
        // Polls until the row with the organisation's name is in the results, then clicks it,
        // which sets the search's result intent.
        Jobs.waitFor(() -> clickText(search.findViewById(R.id.rvFirm), ORG_NAME));
        // Robolectric does not route results between screens built separately, so the search's
        // result is handed to the appeal screen by hand.
        shadowOf(appeal).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals(ORG_NAME, ((TextView) appeal.findViewById(R.id.tvMechanism)).getText().toString());

        ((EditText) appeal.findViewById(R.id.etDes)).setText("公司拖欠三个月工资");
        ((EditText) appeal.findViewById(R.id.etPursue)).setText("支付拖欠工资");
        ((EditText) appeal.findViewById(R.id.tvDuif)).setText("某某公司");
        tick();
        appeal.findViewById(R.id.tvNext).performClick();
        Intent toSign = next(appeal, SignatureActivity.class);

        Activity sign = Robolectric.buildActivity(SignatureActivity.class, toSign).setup().get();
        // The signature screen is given time to finish setting up before strokes are drawn on it.
        Jobs.settle(500);
        // The pad needs at least one stroke before confirming.
        draw(sign.findViewById(R.id.signView));
        tick();
        sign.findViewById(R.id.tvConfirm).performClick();
        // The pad screen closes once submission completes, and the success screen is started after
        // that.
        Jobs.waitFor(() -> sign.isFinishing());
        Intent toSuccess = next(sign, SuccessActivity.class);
        Activity success = Robolectric.buildActivity(SuccessActivity.class, toSuccess).setup().get();
        tick();
        // clickText returns false when no shown view has that text, so the assertion fails instead
        // of silently skipping.
        assertTrue(clickText(success.getWindow().getDecorView(), "我的委托案件"));
        Activity list = Robolectric.buildActivity(MineLawCaseActivity.class, next(success, MineLawCaseActivity.class)).setup().get();
        // The list loads asynchronously, and the new case must appear there with the state 待受理.
        Jobs.waitFor(() -> Jobs.shownTexts(list).contains("公司拖欠三个月工资"));
        assertTrue(Jobs.shownTexts(list).contains("待受理"));
    }

    /** The assigned lawyer's 我的案件, tab 待接受 (state 30), lists the case. */
    @Test
    public void lawyerListsAssignedCases() {
        // State 30 means the case is assigned to LAWYER but not yet accepted.
        caseAt(30, "邻居装修漏水");
        // Role 2 is the lawyer's role, index 1 in signIn's tab-button table.
        signIn(LAWYER, 2);
        LawyMineCaseActivity cases = Robolectric.buildActivity(LawyMineCaseActivity.class).setup().get();
        tick();
        // The tab text is clicked inside the tab bar only.
        assertTrue(clickText(cases.findViewById(R.id.id_tab), "待接受"));
        Jobs.waitFor(() -> Jobs.shownTexts(cases).contains("邻居装修漏水"));
    }

    /** The organisation accepts a submitted case with a reason; the row then offers 指派律师. */
    @Test
    public void organisationAcceptsCase() {
        // State 10 is a case just filed, waiting for the organisation.
        caseAt(10, "房东拒退押金");
        // Role 4 is the organisation's role.
        signIn(ORG, 4);
        Activity list = caseList();
        Jobs.waitFor(() -> Jobs.shownTexts(list).contains("房东拒退押金"));
        tick();
        // The click is confined to that case's row, so other cases' buttons are not hit.
        assertTrue(clickText(row(list, "房东拒退押金"), "受理"));
        // 受理 opens a popup of reasons, and confirm is tapped only after its options are listed.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        Jobs.waitFor(() -> ((RecyclerView) pop.getContentView().findViewById(R.id.rvSelect)).getChildCount() > 0);
        pop.getContentView().findViewById(R.id.tvConfirm).performClick();
        Jobs.waitFor(() -> "受理成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Once accepted, the same row's action changes to 指派律师.
        Jobs.waitFor(() -> texts(row(list, "房东拒退押金")).contains("指派律师"));
        // a search that matches no case empties the list
        ((EditText) list.findViewById(R.id.etSearch_key)).setText("无此案件");
        ((SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        // The empty-state text replaces the rows when the search matches nothing.
        Jobs.waitFor(() -> Jobs.shownTexts(list).contains("暂无数据"));
        assertFalse(Jobs.shownTexts(list).contains("房东拒退押金"));
    }

    /** 指派律师 → the organisation's lawyers → pick one → 指派成功!; the case waits for the lawyer (待接受). */
    @Test
    public void organisationAssignsLawyer() {
        // State 20 is accepted by the organisation but not yet assigned.
        String id = caseAt(20, "工伤赔偿纠纷");
        signIn(ORG, 4);
        Activity list = caseList();
        Jobs.waitFor(() -> Jobs.shownTexts(list).contains("工伤赔偿纠纷"));
        tick();
        assertTrue(clickText(row(list, "工伤赔偿纠纷"), "指派律师"));
        Activity lawyers = Robolectric.buildActivity(LawyerListActivity.class, next(list, LawyerListActivity.class)).setup().get();
        // 李律师 is the name lawyer() registers for LAWYER.
        Jobs.waitFor(() -> Jobs.shownTexts(lawyers).contains("李律师"));
        ((CheckBox) row(lawyers, "李律师").findViewById(R.id.cbSelect)).setChecked(true);
        tick();
        lawyers.findViewById(R.id.tvNext).performClick();
        Jobs.waitFor(() -> "指派成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The server, asked over the current (organisation) session, must now report state 30.
        assertEquals(30, call(new RetrofitHelper().mineDetailBase(id)).getLawCase().getState());
    }

    /** On the case page the assigned lawyer taps 接受委托 (state 30); the case is then 办理中 (40). */
    @Test
    public void lawyerAcceptsCase() {
        String id = caseAt(30, "借款到期不还");
        signIn(LAWYER, 2);
        Activity page = casePage(id);
        // Polls until the case list inside the page shows 接受委托, then taps it.
        Jobs.waitFor(() -> clickText(page.findViewById(R.id.rvLawCase), "接受委托"));
        Jobs.waitFor(() -> Jobs.shownTexts(page).contains("办理中"));
    }

    /**
     * The litigant's case page: 案件 tab (number, state, lawyer, progress) and 详情 tab (description, claims);
     * the own-side party opens 我方当事人信息 with its name.
     */
    @Test
    public void litigantViewsCase() {
        login(CLIENT); // real-name details sent with both card photos
        // Real-name details are sent with two photo URLs, which the 我方当事人信息 screen is expected to
        // pass on in this order.
        call(new RetrofitHelper().personalAdd(CLIENT, "", "", "张三", "汉", "1", APPLICANT_ID, "1990-01-01", "", "",
                "http://127.0.0.1/z.png", "http://127.0.0.1/f.png", "", "", "", "", "", ""));
        String id = caseAt(40, "商品房延期交付");
        signIn(CLIENT, 1);
        Activity page = casePage(id);
        // The lawyer's name shows once the case detail has loaded.
        Jobs.waitFor(() -> Jobs.shownTexts(page).contains("李律师"));
        List<String> shown = Jobs.shownTexts(page);
        assertTrue(shown.toString(), shown.contains("办理中") && shown.contains("律师已接受委托"));
        Jobs.waitFor(() -> Jobs.shownTexts(page).contains("商品房延期交付") && Jobs.shownTexts(page).contains("赔偿损失"));
        // The first own-side party row's name is tapped, and the next screen must show the same
        // name.
        TextView party = ((RecyclerView) page.findViewById(R.id.rvPlaintiff)).getChildAt(0).findViewById(R.id.tvName);
        party.performClick();
        Activity accro = Robolectric.buildActivity(MineAccroActivity.class, next(page, MineAccroActivity.class)).setup().get();
        assertTrue(Jobs.shownTexts(accro).contains(party.getText().toString()));
        // The tap opens an image viewer whose image_list extra holds the two photo URLs in the
        // order sent.
        accro.findViewById(R.id.layoutPositive).performClick();
        assertEquals(List.of("http://127.0.0.1/z.png", "http://127.0.0.1/f.png"),
                shadowOf(accro).getNextStartedActivity().getStringArrayListExtra("image_list"));
    }

    /**
     * 完善委托信息 → 案件委托处理: 聘请内容 (fills the case-number template), 案由, amount, 委托权限, 审理机关
     * → 下一步 asks for an opposing party; two are added and both stay listed → 下一步 → 案件委托受理 → the
     * case is updated; the 详情 tab shows them.
     */
    @Test
    public void lawyerCompletesDelegation() {
        String id = caseAt(40, "拖欠货款纠纷");
        signIn(LAWYER, 2);
        CaseAppealActivity form = delegationForm(id, "拖欠货款纠纷");
        // CertificationTest.field reads the form's pvOptions field, which is null until the picker
        // data has loaded, so the picker is tapped only after that.
        Jobs.waitFor(() -> CertificationTest.field(form, "pvOptions") != null);
        form.findViewById(R.id.layout_1).performClick();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Choosing 聘请内容 fills the case number from a template that contains 民初.
        Jobs.waitFor(() -> ((TextView) form.findViewById(R.id.etCaseNo)).getText().toString().contains("民初"));
        ((EditText) form.findViewById(R.id.tvAnyou)).setText("买卖合同纠纷");
        ((EditText) form.findViewById(R.id.etIncome)).setText("52000");
        tick();
        form.findViewById(R.id.tvRight).performClick();
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        // The 委托权限 popup lists its options asynchronously, so the click is retried until 特别授权 is
        // there.
        Jobs.waitFor(() -> clickText(pop.findViewById(R.id.rvSelect), "特别授权"));
        tick();
        form.findViewById(R.id.tvJIguang).performClick();
        Intent toCourt = next(form, SearchLawFirmActivity.class);
        Activity court = Robolectric.buildActivity(SearchLawFirmActivity.class, toCourt).setup().get();
        Jobs.waitFor(() -> clickText(court.findViewById(R.id.rvFirm), "义乌市人民法院"));
        // The chosen court comes back to the form by hand, as the organisation did in the filing
        // test.
        shadowOf(form).receiveResult(toCourt, Activity.RESULT_OK, shadowOf(court).getResultIntent());
        tick();
        form.findViewById(R.id.tvNext).performClick();
        // 下一步 without an opposing party is refused with this toast, and nothing is started.
        assertEquals("请添加对方当事人!", ShadowToast.getTextOfLatestToast());
        addOpposingParty(form, "周某", "330782199707070077");
        addOpposingParty(form, "吴某", "330782199808080088");
        // Both parties must stay listed, so adding the second must not replace the first.
        Jobs.waitFor(() -> texts(form.findViewById(R.id.rvDefendant)).containsAll(List.of("周某", "吴某")));
        tick();
        form.findViewById(R.id.tvNext).performClick();
        Activity confirm = Robolectric.buildActivity(CaseNextActivity.class, next(form, CaseNextActivity.class)).setup().get();
        tick();
        confirm.findViewById(R.id.tvNext).performClick();
        Jobs.waitFor(() -> confirm.isFinishing());
        Activity page = Robolectric.buildActivity(MineCaseDetailActivity.class, next(confirm, MineCaseDetailActivity.class)).setup().get();
        // The 详情 tab shows the saved fields with their labels, so the assertions match the label
        // and the value together.
        Jobs.waitFor(() -> Jobs.shownTexts(page).contains("审理机关： 义乌市人民法院"));
        List<String> shown = Jobs.shownTexts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("委托权限： 特别授权", "案由： 买卖合同纠纷", "争议金额：52000元")));
    }

    /**
     * 被申请人 → 新增对方当事人 whom the organisation aids in another case: the conflict check warns
     * (利益审查未通过是否继续!), 确定 saves anyway, and the form lists the new party; an edited third
     * party shows edited.
     */
    @Test
    public void lawyerAddsOpposingParty() {
        // A person aided in another case of the organisation is set up, so adding them here as an
        // opposing party fails the conflict check.
        AccuserPo aided = new AccuserPo();
        aided.setCaseId(caseAt(10, "另案受援"));
        aided.setName("钱某");
        aided.setIdcard("330782199505050055");
        call(new RetrofitHelper().accuserEdit(aided));
        String id = caseAt(40, "合伙协议纠纷");
        // A third party 孙某 is created on the case so the form has one to edit later.
        call(new RetrofitHelper().duifangEdit("", "", id, "", "3", "孙某", "330782199606060066", "", "", "", "", "", ""));
        signIn(LAWYER, 2);
        CaseAppealActivity form = delegationForm(id, "合伙协议纠纷");
        tick();
        form.findViewById(R.id.layout_bei).performClick();
        Intent toAdd = next(form, PlaintiffAddActivity.class);
        Activity add = Robolectric.buildActivity(PlaintiffAddActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText("钱某");
        ((EditText) add.findViewById(R.id.etCD)).setText("330782199505050055");
        tick();
        add.findViewById(R.id.tv_comfirm).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog warn = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's title and message are matched as one string with a blank line between them.
        assertTrue(texts(warn.getWindow().getDecorView()).contains("提示\n\n利益审查未通过是否继续!"));
        // The positive button saves the party despite the warning.
        warn.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Jobs.waitFor(() -> add.isFinishing());
        shadowOf(form).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Jobs.waitFor(() -> texts(form.findViewById(R.id.rvDefendant)).contains("钱某"));
        tick();
        // Tapping an existing third party reopens PlaintiffAddActivity to edit it.
        assertTrue(clickText(form.findViewById(R.id.rvThree), "孙某"));
        Intent toEdit = next(form, PlaintiffAddActivity.class);
        Activity edit = Robolectric.buildActivity(PlaintiffAddActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.etName)).setText("孙某某");
        tick();
        edit.findViewById(R.id.tv_comfirm).performClick();
        Jobs.waitFor(() -> edit.isFinishing());
        shadowOf(form).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The edited name replaces the old one in the third-party list.
        Jobs.waitFor(() -> texts(form.findViewById(R.id.rvThree)).contains("孙某某"));
    }

    /** The opposing party is a company: 利益冲突审查 on the case page → no conflict with the organisation. */
    @Test
    public void lawyerChecksConflictOfInterest() {
        String id = caseAt(40, "股权转让纠纷");
        // The opposing party is a company given by its registration code, with no personal ID.
        call(new RetrofitHelper().duifangEdit("某某投资有限公司", "", id, "", "2", "王总", "", "91330782MA2X000001",
                "", "", "", "", ""));
        signIn(LAWYER, 2);
        Activity page = casePage(id);
        // The check button appears only after the case has loaded.
        Jobs.waitFor(() -> page.findViewById(R.id.tvCheck).getVisibility() == View.VISIBLE);
        tick();
        page.findViewById(R.id.tvCheck).performClick();
        Jobs.waitFor(() -> "对方当事人和您的机构没有利益审查冲突！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * At state 40 the lawyer posts 立案通知 (court number, date, a file added with the "+" and
     * downloaded again) → 操作成功!; the case moves to 待开庭 (50).
     */
    @Test
    public void lawyerPostsAcceptanceNotice() throws IOException {
        String id = caseAt(40, "合同违约金争议");
        signIn(LAWYER, 2);
        Activity page = casePage(id);
        // At state 40 the action button reads 审理受理通知, so waiting on the label also waits for the
        // load.
        Jobs.waitFor(() -> "审理受理通知".equals(((TextView) page.findViewById(R.id.tvPushStatus)).getText().toString()));
        tick();
        page.findViewById(R.id.tvPushStatus).performClick();
        CaseStatusActivity status = Robolectric.buildActivity(CaseStatusActivity.class, next(page, CaseStatusActivity.class)).setup().get();
        Jobs.settle(300);
        ((EditText) status.findViewById(R.id.etNo)).setText("(2026)浙0782民初88号");
        // EvidenceTest.pick feeds a picked file to the screen and returns it.
        File png = EvidenceTest.pick(status);
        RecyclerView files = status.findViewById(R.id.rvProof);
        // After the upload the list holds two tiles: the upload icon shows on the tile at index 0
        // and not on the tile at index 1.
        Jobs.waitFor(() -> !status.mProgressDialog.isShowing() && files.getChildCount() == 2);
        assertFalse(files.getChildAt(1).findViewById(R.id.upLoad).isShown());
        assertTrue(files.getChildAt(0).findViewById(R.id.upLoad).isShown());
        // Downloading tile 0 must return the same bytes as the picked file.
        assertArrayEquals(Files.readAllBytes(png.toPath()), EvidenceTest.download(status, 0));
        tick();
        // layoutStart opens a date picker, and confirming its default date fills the notice date.
        status.findViewById(R.id.layoutStart).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tick();
        status.findViewById(R.id.tvNext).performClick();
        Jobs.waitFor(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()));
        // Posting the acceptance notice moves the case from 40 to 50.
        assertEquals(50, call(new RetrofitHelper().mineDetailBase(id)).getLawCase().getState());
    }

    /**
     * At state 50 the lawyer posts 开庭通知 with two files whose uploads finish last first: the first
     * tile downloads its own file, and once that tile is deleted only the other file is posted.
     */
    @Test
    public void lawyerPostsHearingNoticeWithTwoFiles() throws Exception {
        String id = caseAt(50, "租赁合同纠纷");
        signIn(LAWYER, 2);
        Activity page = casePage(id);
        Jobs.waitFor(() -> "通知开庭".equals(((TextView) page.findViewById(R.id.tvPushStatus)).getText().toString()));
        tick();
        page.findViewById(R.id.tvPushStatus).performClick();
        CaseStatusActivity status = Robolectric.buildActivity(CaseStatusActivity.class, next(page, CaseStatusActivity.class)).setup().get();
        // Uploads are held until finish runs, so the two files can be released to finish in
        // reverse order.
        Runnable finish = EvidenceTest.holdUploads(status);
        List<File> picked = EvidenceTest.pick(status, "hearing.png", "summons.pdf");
        finish.run();
        RecyclerView files = status.findViewById(R.id.rvProof);
        // Three items are expected: the two uploaded files and one more tile.
        Jobs.waitFor(() -> !status.mProgressDialog.isShowing() && files.getAdapter().getItemCount() == 3);
        // Tile 0 must still belong to the first picked file even though its upload finished last.
        assertArrayEquals(Files.readAllBytes(picked.get(0).toPath()), EvidenceTest.download(status, 0));
        // Deleting tile 0 leaves two items, the second file and the extra tile.
        files.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_delete1).performClick();
        Jobs.waitFor(() -> files.getAdapter().getItemCount() == 2);
        tick();
        status.findViewById(R.id.layoutStart).performClick();
        Jobs.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tick();
        status.findViewById(R.id.tvNext).performClick();
        Jobs.waitFor(() -> "操作成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The newest progress entry's url is read from the case detail on the server.
        String posted = CaseApi.call(SPUtils.getString(app(), "access_token"), "api/v1/case/detail/" + id, null)
                .getAsJsonObject("content").getAsJsonArray("caseTrends").get(0).getAsJsonObject().get("url").getAsString();
        // The posted url must match the second picked file, showing that the deleted first file
        // was not posted.
        assertEquals(1, EvidenceTest.indexOf(picked, posted));
    }

    /**
     * A judged case (70) offers 满意度评价 → 评价成功!; the row then shows the rating (7 × 5 → 非常满意).
     * A case rated 10 in all shows 满意.
     */
    @Test
    public void litigantEvaluatesLawyer() {
        // Two judged cases: one is rated through the API below, the other on the screen.
        String rated = caseAt(70, "物业费纠纷");
        caseAt(70, "交通事故赔偿");
        login(CLIENT);
        CaseSignPo rating = new CaseSignPo(); // seven categories, as 满意度评价 sends them
        // The scores 4 and six 1s add up to 10, which the row is expected to show as 满意.
        for (String score : new String[]{"4", "1", "1", "1", "1", "1", "1"}) rating.getSatisfiePo().add(new EvaluateBean("", score));
        call(new RetrofitHelper().satisfie(rated, rating));
        // Switching to role 1 happens after the API rating, because the rating was sent under the
        // client session opened just before.
        signIn(CLIENT, 1);
        Activity list = caseList();
        Jobs.waitFor(() -> Jobs.shownTexts(list).contains("交通事故赔偿"));
        tick();
        assertTrue(clickText(row(list, "交通事故赔偿"), "满意度评价"));
        Activity evaluate = Robolectric.buildActivity(EvaluateActivity.class, next(list, EvaluateActivity.class)).setup().get();
        tick();
        evaluate.findViewById(R.id.tvNext).performClick();
        Jobs.waitFor(() -> "评价成功!".equals(ShadowToast.getTextOfLatestToast()));
        Activity again = caseList();
        Jobs.waitFor(() -> texts(row(again, "交通事故赔偿")).contains("非常满意"));
        // tvFen holds the rating text of each row.
        assertEquals("满意", ((TextView) row(again, "物业费纠纷").findViewById(R.id.tvFen)).getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** The organisation ORG administers (approved once through the review desk); returns its id. */
    private static String org() {
        // If the stored session has no orgAgencyId, the organisation is created and approved. The
        // admin then signs in again so the stored session is refreshed, and the id is read from
        // SPUtils.
        login(ORG);
        if (SPUtils.getString(app(), "orgAgencyId").isEmpty()) {
            call(new RetrofitHelper().agencyEdit("", "2", ORG_NAME, "12330782MB0099", "赵援", "330000", "城东路1号",
                    "", "0579-85559999", "", "", "330700", "330782", "浙江省-金华市-义乌市", ""));
            Jobs.review("org", ORG, true);
            login(ORG);
        }
        return SPUtils.getString(app(), "orgAgencyId");
    }

    /**
     * A case CLIENT files in ORG's organisation, brought to state (10 ... 70) through the app's
     * client as the organisation and the lawyer would; returns its id.
     */
    private static String caseAt(int state, String des) {
        // The lawyer is certified only for states that need an assignment.
        String orgId = org();
        if (state >= 30) lawyer(orgId);
        // Read right after lawyer(), so for state 30 and above this is the lawyer's user_id. Below
        // 30 it is whoever signed in last, and it is not used.
        String lawyerUid = SPUtils.getString(app(), "user_id");
        // The client files the case, so it belongs to CLIENT.
        login(CLIENT);
        PostBean post = new PostBean();
        post.setAgencyId(orgId);
        post.setDes(des);
        post.setPursue("赔偿损失");
        post.setProvince("330000");
        post.setCity("330700");
        post.setArea("330782");
        post.setAddStr("浙江省-金华市-义乌市");
        post.setIsAid(1);
        AccuserPo applicant = new AccuserPo(); // as ApplyHelpActivity sends the applicant
        applicant.setName("张三");
        applicant.setIdcard(APPLICANT_ID);
        applicant.setTel(CLIENT);
        post.getAccuserPo().add(applicant);
        // call asserts code 1 and returns the content, whose id is the new case's id.
        String id = call(new RetrofitHelper().caseAdd(post)).getId();
        // Each step builds on the one before. For example, caseAt(50) files the case, accepts it
        // with reason 20, assigns it, has the lawyer set 40, and posts the acceptance notice.
        if (state >= 20) {
            // Acceptance and assignment must be made by the organisation, so its session is opened
            // here.
            login(ORG);
            call(new RetrofitHelper().caseReason(id, "20", "经济困难"));
        }
        if (state >= 30) call(new RetrofitHelper().assignLawyer(id, lawyerUid));
        if (state >= 40) {
            // From 40 onward the steps are the lawyer's, so his session signs them.
            login(LAWYER);
            call(new RetrofitHelper().caseStutusEdit(id, "40", ""));
        }
        if (state >= 50) call(new RetrofitHelper().accept(id, "(2026)浙0782民初1号", "2026-01-05 09:00:00", ""));
        if (state >= 60) call(new RetrofitHelper().kaiting(id, "2026-02-05 09:00:00", ""));
        if (state >= 70) call(new RetrofitHelper().pjue(id, "2026-03-05 09:00:00", ""));
        return id;
    }

    /** The lawyer LAWYER, real-name and lawyer certified, member of ORG's organisation. */
    private static void lawyer(String orgId) {
        login(LAWYER);
        // isLawyer == 1 in the stored session means certification is already done, so it is
        // skipped.
        if (SPUtils.getInt(app(), "isLawyer") != 1) {
            call(new RetrofitHelper().personalAdd(LAWYER, "", "", "李律师", "汉", "1", "330782198001011111", "1980-01-01",
                    "", "", "", "", "", "", "", "", "", ""));
            Jobs.review("real", LAWYER, true);
            call(new RetrofitHelper().lawyerAdd("2010-01-01", orgId, "13307201010001", "http://127.0.0.1/x.png", "2",
                    "1", "明理律师事务所", "1", "", "http://127.0.0.1/y.png"));
            Jobs.review("lawyer", LAWYER, true);
            // Signs in again so the stored session reflects the approvals.
            login(LAWYER);
        }
    }

    /** The lawyer's 案件委托处理 form, from 完善委托信息 on the case page (state 40), once the case has loaded. */
    /** 被申请人 → 新增对方当事人 with no conflict of interest: the party returns to the form. */
    private static void addOpposingParty(CaseAppealActivity form, String name, String idcard) {
        tick();
        form.findViewById(R.id.layout_bei).performClick();
        Intent toAdd = next(form, PlaintiffAddActivity.class);
        Activity add = Robolectric.buildActivity(PlaintiffAddActivity.class, toAdd).setup().get();
        ((EditText) add.findViewById(R.id.etName)).setText(name);
        ((EditText) add.findViewById(R.id.etCD)).setText(idcard);
        tick();
        add.findViewById(R.id.tv_comfirm).performClick();
        // Without a conflict the add screen closes without a warning, and its result is then
        // passed back to the form.
        Jobs.waitFor(() -> add.isFinishing());
        shadowOf(form).receiveResult(toAdd, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    }

    private static CaseAppealActivity delegationForm(String id, String des) {
        Activity page = casePage(id);
        // Polls until the case's list shows 完善委托信息, then taps it.
        Jobs.waitFor(() -> clickText(page.findViewById(R.id.rvLawCase), "完善委托信息"));
        Intent intent = next(page, CaseAppealActivity.class);
        CaseAppealActivity form = Robolectric.buildActivity(CaseAppealActivity.class, intent).setup().get();
        // The form is returned only once it shows the case's description, meaning the case has
        // loaded into it.
        Jobs.waitFor(() -> des.equals(((TextView) form.findViewById(R.id.etDes)).getText().toString()));
        return form;
    }

    /** Signs in and switches to the role through FirstPageActivity, as the app does. */
    private static void signIn(String phone, int role) {
        login(phone);
        // Only a different stored role triggers a switch. The button is picked by role - 1: role 1
        // → tv_1 and role 4 → tv_4.
        if (SPUtils.getInt(app(), "role_lawyer") != role) {
            Activity first = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
            first.findViewById(new int[]{R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4}[role - 1]).performClick();
            Jobs.waitFor(() -> SPUtils.getInt(app(), "role_lawyer") == role);
        }
    }

    private static void login(String phone) {
        tick();
        Jobs.login(phone);
    }

    private static Activity casePage(String id) {
        // The case page is opened directly by id instead of through a list.
        Intent intent = new Intent(app(), MineCaseDetailActivity.class).putExtra("id", id);
        Activity page = Robolectric.buildActivity(MineCaseDetailActivity.class, intent).setup().get();
        Jobs.settle(300);
        return page;
    }

    /** The list row (a RecyclerView child) showing text. */
    private static View row(Activity a, String text) {
        // Climbs from the first TextView with this text until the view's parent is a RecyclerView,
        // which makes that view the row. If no view has the text, or it is not inside a
        // RecyclerView, the test fails.
        for (View v = find(a.getWindow().getDecorView(), text); v != null; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) return v;
        }
        throw new AssertionError("no row " + text);
    }

    private static View find(View root, String text) {
        // Searches depth-first and returns the first match, visible or not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    private static Activity caseList() {
        Activity list = Robolectric.buildActivity(MineLawCaseActivity.class).setup().get();
        Jobs.settle(300);
        return list;
    }

    private static <T> T call(rx.Observable<BaseBean<T>> o) {
        // Blocks on the first emission. A code other than 1 fails with the server's message, and
        // the content is returned.
        BaseBean<T> b = o.toBlocking().first();
        assertEquals(b.getMsg(), 1, b.getCode());
        return b.getContent();
    }

    /** The texts of the shown TextViews under v. */
    private static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        // An invisible or gone view is skipped with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return l;
        // Any TextView subclass counts, so buttons and EditTexts are included.
        if (v instanceof TextView) l.add(((TextView) v).getText().toString());
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            l.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return l;
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Time passes before the next tap: Utils.isFastrequest (wall clock) and ButterKnife's debounce let it through. */
    private static void tick() {
        // Two seconds on the main looper clear view-level tap debouncing and let pending work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        try {
            // The tap throttle in Utils compares against the wall clock, which the looper idle
            // does not move, so its static lastRequestTime is reset to 0.
            java.lang.reflect.Field last = Utils.class.getDeclaredField("lastRequestTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Intent next(Activity from, Class<?> expected) {
        // Unlike AccountTest.next, only one start is taken, and it must be the expected screen.
        // The latest toast goes into the failure message, since it usually tells why the screen
        // did not open.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals("toast " + ShadowToast.getTextOfLatestToast(), expected.getName(), i == null ? null : i.getComponent().getClassName());
        return i;
    }

    /** Clicks the first shown view whose text is text (or the row holding it); false when none. */
    private static boolean clickText(View root, String text) {
        // An invisible view and its subtree are never clicked.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
            v.performClick();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void draw(View pad) {
        // The pad gets a 300 × 200 size so the touches land inside it.
        pad.layout(0, 0, 300, 200);
        // One stroke: down at (10,10), move to (80,60) 10 ms later, up at (120,70) 10 ms after
        // that.
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 70, 0));
    }
}
