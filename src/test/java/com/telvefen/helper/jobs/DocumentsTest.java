/*
 * Drives the documents tab of the case page under Robolectric, against the server that
 * ServerRunner runs, and gives each test its own accounts and its own case. Each test seeds its
 * data through CaseApi: a case, and sometimes a document, a question or picture pages. It then
 * opens MineCaseDetailActivity on the documents tab with openDocumentsTab and follows each started
 * intent with next, which checks the target class before building the screen. Results are checked
 * in two ways: on screen through toasts and shown texts, and on the server through docs or
 * CaseApi.call. Waits, picking, held uploads and downloads come from EvidenceTest's helpers.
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
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telvefen.helper.Jobs;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.ui.mine.activity.AddQuesActivity;
import com.telvefen.helper.ui.mine.activity.MineCaseDetailActivity;
import com.telvefen.helper.ui.mine.activity.OnlineProductActivity;
import com.telvefen.helper.ui.mine.activity.ReceptionRecordActivity;
import com.telvefen.helper.ui.mine.activity.ReceptionReplyActivity;
import com.telvefen.helper.ui.mine.activity.SignatureActivity;
import com.telvefen.helper.ui.mine.activity.TextDetailActivity;
import com.telvefen.helper.ui.mine.activity.TextImgActivity;
import com.telvefen.helper.ui.mine.activity.TextMouldListActivity;
import com.telvefen.helper.ui.mine.activity.TextTypeAddActivity;
import com.telvefen.helper.ui.mine.activity.WeiContractActivity;
import com.telvefen.helper.ui.mine.fragment.LawTextlFragment;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The documents (文书) of a case (case page tab 4). */
@RunWith(ServerRunner.class)
public class DocumentsTest {

    /** The case's lawyer checks a document, pushes it, renames it and deletes it. */
    @Test
    public void lawyerPushesRenamesAndDeletesDocument() throws IOException {
        // The lawyer's API token creates the document before the app is put in the lawyer's
        // session, so the tab opened afterwards already has a document to list.
        String caseId = CaseApi.lawyerCase("13500000053");
        addDocument(CaseApi.signIn("13500000053", "Lawyer"), caseId);
        CaseApi.session("13500000053", "Lawyer");
        MineCaseDetailActivity page = openDocumentsTab(caseId);

        // Ticking a row must bring up the layoutButtom action bar. The push through layoutSign
        // counts as done only when the toast 推送成功! appears.
        check(page, "委托代理合同");
        assertEquals(View.VISIBLE, page.findViewById(R.id.layoutButtom).getVisibility());
        page.findViewById(R.id.layoutSign).performClick();
        EvidenceTest.waitFor(() -> "推送成功!".equals(ShadowToast.getTextOfLatestToast()));

        // The row is ticked again before each of push, rename and delete, rather than relying on
        // the selection the previous action left.
        check(page, "委托代理合同");
        page.findViewById(R.id.layoutEdit).performClick();
        // The rename dialog is a popup window, so its content is taken from the application
        // shadow's latest popup and not from the activity's own view tree.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.etName)).setText("委托代理合同(补充)");
        pop.findViewById(R.id.tvConfirm).performClick();
        // The wait is on the list showing the new name, so the rename toast is asserted only after
        // the tab has reloaded.
        EvidenceTest.waitFor(() -> Jobs.shownTexts(page).contains("委托代理合同(补充)"));
        assertEquals("文书重命名成功!", ShadowToast.getTextOfLatestToast());

        check(page, "委托代理合同(补充)");
        page.findViewById(R.id.layoutDel).performClick();
        EvidenceTest.waitFor(() -> "文书删除成功!".equals(ShadowToast.getTextOfLatestToast()));
        // 接待笔录 is listed even when the case has no documents, because addIn waits for it before
        // any document exists. Seeing it again marks the end of the reload that follows the
        // delete.
        EvidenceTest.waitFor(() -> Jobs.shownTexts(page).contains("接待笔录"));
        assertFalse(Jobs.shownTexts(page).contains("委托代理合同(补充)"));
        // The User account of this case queries the server's document list, and zero records shows
        // that the delete reached the server and did not only leave the adapter.
        assertEquals(0, CaseApi.call(CaseApi.signIn("13700000053", "User"), "api/v1/caseDoc/query/" + caseId
                + "?state=&current=1&size=100", null).getAsJsonObject("content").getAsJsonArray("records").size());
    }

    /** The lawyer adds a 委托手续 document from a template, previews and saves it. */
    @Test
    public void lawyerCreatesDocumentFromTemplate() {
        String caseId = CaseApi.lawyerCase("13500000054");
        CaseApi.session("13500000054", "Lawyer");
        // The first category group's 新建 leads to the type screen, and layout_1 there is the
        // template path into TextMouldListActivity.
        TextTypeAddActivity kinds = addIn(openDocumentsTab(caseId), 0);
        kinds.findViewById(R.id.layout_1).performClick();
        TextMouldListActivity moulds = Robolectric.buildActivity(TextMouldListActivity.class, shadowOf(kinds).getNextStartedActivity()).setup().get();
        RecyclerView list = moulds.findViewById(R.id.rvList);
        // The template list fills only after a server reply. The test expects exactly two
        // templates and ticks the cbName box of the one at position 1.
        EvidenceTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(Jobs.shownTexts(moulds).contains("委托代理合同"));
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cbName).performClick();
        Jobs.settle(1600); // past the double-tap guard
        moulds.findViewById(R.id.tvNext).performClick();
        // tvNext starts the preview only after its own work completes, so the test waits until an
        // intent is queued before taking it.
        EvidenceTest.waitFor(() -> shadowOf(moulds).peekNextStartedActivity() != null);
        WeiContractActivity preview = Robolectric.buildActivity(WeiContractActivity.class, shadowOf(moulds).getNextStartedActivity()).setup().get();
        Jobs.settle(1600);
        preview.findViewById(R.id.tvUp).performClick();
        // tvUp saves the document, and the preview closing itself is the sign that the save
        // succeeded.
        EvidenceTest.waitFor(preview::isFinishing);
        assertEquals("委托代理合同生成成功!", ShadowToast.getTextOfLatestToast());
        // docs lists newest first, so entry 0 is the document just saved. Its content must carry
        // text from the chosen template (支付工资).
        JsonObject doc = docs(caseId).get(0).getAsJsonObject();
        assertEquals("委托手续", doc.get("type1").getAsString());
        assertTrue(doc.get("content").getAsString().contains("支付工资"));
    }

    /**
     * The lawyer makes a 律师办案 document from three pictures picked at once, whose uploads
     * finish last first: each tile downloads its own picture, and the pages are stored in the order picked.
     * A finger on the add tile's top-right corner opens the file popup and keeps every tile.
     */
    @Test
    public void lawyerCreatesDocumentFromPicture() throws Exception {
        String caseId = CaseApi.lawyerCase("13500000055");
        CaseApi.session("13500000055", "Lawyer");
        // The second category group's 新建, then layout_2, opens the picture upload screen
        // TextImgActivity.
        TextTypeAddActivity kinds = addIn(openDocumentsTab(caseId), 1);
        kinds.findViewById(R.id.layout_2).performClick();
        TextImgActivity upload = Robolectric.buildActivity(TextImgActivity.class, shadowOf(kinds).getNextStartedActivity()).setup().get();
        Jobs.settle(1000);
        ((EditText) upload.findViewById(R.id.etName)).setText("会见笔录");
        // holdUploads must wrap the screen's client before pick runs, or the three uploads that
        // pick starts would not be held. Running finish then completes them in reverse order.
        Runnable finish = EvidenceTest.holdUploads(upload);
        List<File> pages = EvidenceTest.pick(upload, "page1.png", "page2.png", "page3.png");
        finish.run();
        RecyclerView tiles = upload.findViewById(R.id.rvProof);
        // The expected four tiles are the three pictures plus the trailing add tile. The progress
        // dialog closing marks the end of the uploads.
        EvidenceTest.waitFor(() -> !upload.mProgressDialog.isShowing() && tiles.getAdapter().getItemCount() == 4);
        // The add tile at position 3 has to be scrolled into view and laid out by idling the main
        // looper before findViewByPosition can return it.
        tiles.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        View corner = tiles.getLayoutManager().findViewByPosition(3).findViewById(R.id.layoutTop);
        // The current popup is kept so that a new one can be told apart by identity after the
        // touch.
        Object popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        long t = SystemClock.uptimeMillis();
        // A down/up pair at (width − 4, 4) lands in the top-right corner of layoutTop. A new popup
        // with four tiles still listed means the corner touch opened the file popup and removed no
        // tile.
        corner.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, corner.getWidth() - 4, 4, 0));
        corner.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, corner.getWidth() - 4, 4, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != popup);
        assertEquals(4, tiles.getAdapter().getItemCount());
        // pick writes each file's name into its bytes, so matching the download of tile i with
        // file i shows that each tile holds its own picture, even though the uploads finished in
        // reverse.
        for (int i = 0; i < pages.size(); i++) {
            assertArrayEquals(Files.readAllBytes(pages.get(i).toPath()), EvidenceTest.download(upload, i));
        }
        EvidenceTest.submit(upload);
        assertEquals("文书生成成功!", ShadowToast.getTextOfLatestToast());
        JsonObject doc = docs(caseId).get(0).getAsJsonObject();
        assertEquals("律师办案", doc.get("type1").getAsString());
        // The url field holds the stored pages separated by commas. indexOf fetches each URL and
        // finds which picked file it serves, and that index must equal its position. For example,
        // urls[0] must serve page1.png's bytes.
        String[] urls = doc.get("url").getAsString().split(",");
        assertEquals(pages.size(), urls.length);
        for (int i = 0; i < urls.length; i++) {
            assertEquals(urls[i], i, EvidenceTest.indexOf(pages, urls[i]));
        }
    }

    /** The client opens a pushed document, draws a signature and signs it. */
    @Test
    public void clientSignsDocument() throws IOException {
        String caseId = CaseApi.lawyerCase("13500000057");
        // The lawyer's API token creates the document and returns its id for the later detail
        // query. The app then runs as the case's User account.
        String docId = addDocument(CaseApi.signIn("13500000057", "Lawyer"), caseId);
        CaseApi.session("13700000057", "User");
        MineCaseDetailActivity page = openDocumentsTab(caseId);
        EvidenceTest.waitFor(() -> Jobs.shownTexts(page).contains("委托代理合同"));
        // row finds the list entry by its tvName text, and tapping that name opens the document in
        // WeiContractActivity.
        row(page.getWindow().getDecorView(), "委托代理合同").findViewById(R.id.tvName).performClick();
        WeiContractActivity doc = Robolectric.buildActivity(WeiContractActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        Jobs.settle(500);
        // On the document screen, id_tv_right leads to SignatureActivity.
        doc.findViewById(R.id.id_tv_right).performClick();
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class, shadowOf(doc).getNextStartedActivity()).setup().get();
        Jobs.settle(1000);

        View pad = sign.findViewById(R.id.signView);
        long t = SystemClock.uptimeMillis();
        // A down, move, up stroke from (10,10) through (80,60) to (120,70) draws a line on the pad
        // before tvConfirm is tapped.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 70, 0));
        sign.findViewById(R.id.tvConfirm).performClick();
        EvidenceTest.waitFor(sign::isFinishing);
        assertEquals("签名成功!", ShadowToast.getTextOfLatestToast());

        // The lawyer reads the document back. After the client signs, the test expects state "2",
        // and signUrl must serve a PNG.
        JsonObject signed = CaseApi.call(CaseApi.signIn("13500000057", "Lawyer"), "api/v1/caseDoc/detail/" + docId, null)
                .getAsJsonObject("content");
        assertEquals("2", signed.get("state").getAsString());
        try (Response png = new OkHttpClient().newCall(new Request.Builder().url(signed.get("signUrl").getAsString()).build()).execute()) {
            // Only the first four bytes are compared: 0x89 followed by "PNG" opens the PNG file
            // signature.
            byte[] head = new byte[4];
            System.arraycopy(png.body().bytes(), 0, head, 0, 4);
            assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, head);
        }
    }

    /** The client opens a picture document and comes back to it: each page is listed once. */
    @Test
    public void clientReturnsToPictureDocument() {
        String caseId = CaseApi.lawyerCase("13500000064");
        // The page URLs point at the /oss/z_images/ path on the port of ServerRunner's server. The
        // document is stored with two pages, p1.png and p2.png, joined by a comma.
        String files = "http://127.0.0.1:" + ServerRunner.server().port() + "/oss/z_images/";
        CaseApi.call(CaseApi.signIn("13500000064", "Lawyer"), "api/v1/caseDoc/addDocPic?caseId=" + caseId
                + "&type1=律师办案&type2=会见笔录&url=" + files + "p1.png," + files + "p2.png", null);
        CaseApi.session("13700000064", "User");
        MineCaseDetailActivity page = openDocumentsTab(caseId);
        EvidenceTest.waitFor(() -> row(page.getWindow().getDecorView(), "会见笔录") != null);
        row(page.getWindow().getDecorView(), "会见笔录").findViewById(R.id.tvName).performClick();
        // The controller is kept, not just the activity, so that the screen can be paused and
        // resumed later.
        ActivityController<WeiContractActivity> doc = next(page, WeiContractActivity.class);
        RecyclerView pages = doc.get().findViewById(R.id.rvPic);
        EvidenceTest.waitFor(() -> pages.getAdapter().getItemCount() == 2);
        // A one-element array lets the anonymous observer count onChanged calls, since the inner
        // class cannot assign a local int.
        int[] answers = {0};
        pages.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        // Pausing and resuming makes the screen load its pages again. After at least one data
        // change the list must still hold two pages, not a second copy of them.
        doc.pause().resume();
        EvidenceTest.waitFor(() -> answers[0] > 0);
        assertEquals(2, pages.getAdapter().getItemCount());
    }

    /** The lawyer writes a 委托手续 document online. */
    @Test
    public void lawyerWritesDocumentOnline() {
        String caseId = CaseApi.lawyerCase("13500000056");
        CaseApi.session("13500000056", "Lawyer");
        TextTypeAddActivity kinds = addIn(openDocumentsTab(caseId), 0);
        // On the type screen, layout_3 opens OnlineProductActivity, where the text and the
        // document name are typed directly.
        kinds.findViewById(R.id.layout_3).performClick();
        OnlineProductActivity online = next(kinds, OnlineProductActivity.class).get();
        ((EditText) online.findViewById(R.id.etNo)).setText("委托人委托受托人代理劳动争议一案。");
        ((EditText) online.findViewById(R.id.etTextName)).setText("授权委托书");
        Jobs.settle(1600);
        online.findViewById(R.id.tvNext).performClick();
        EvidenceTest.waitFor(online::isFinishing);
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        JsonObject doc = docs(caseId).get(0).getAsJsonObject();
        // Joining type1, type2 and content with spaces checks all three stored fields in one
        // assertion.
        assertEquals("委托手续 授权委托书 委托人委托受托人代理劳动争议一案。", doc.get("type1").getAsString() + " "
                + doc.get("type2").getAsString() + " " + doc.get("content").getAsString());
    }

    /**
     * The lawyer adds a question to the reception record, notifies the client and, once
     * answered, makes the record document, which lists the question and answer.
     */
    @Test
    public void lawyerKeepsReceptionRecord() {
        String caseId = CaseApi.lawyerCase("13500000058");
        CaseApi.session("13500000058", "Lawyer");
        // For the lawyer, the 接待笔录 row must start TextDetailActivity. next fails the test on any
        // other screen.
        ActivityController<TextDetailActivity> record = openReception(caseId, TextDetailActivity.class);
        record.get().findViewById(R.id.ivAdd).performClick();
        AddQuesActivity add = next(record.get(), AddQuesActivity.class).get();
        ((EditText) add.findViewById(R.id.etDes)).setText("请陈述入职时间");
        Jobs.settle(1600);
        add.findViewById(R.id.tvNext).performClick();
        EvidenceTest.waitFor(add::isFinishing);
        assertEquals("接待笔录问题设置成功!", ShadowToast.getTextOfLatestToast());
        // After AddQuesActivity closes, pausing and resuming reloads the record. Questions are
        // shown numbered, so the first one reads "1、请陈述入职时间".
        record.pause().resume();
        EvidenceTest.waitFor(() -> Jobs.shownTexts(record.get()).contains("1、请陈述入职时间"));

        record.get().findViewById(R.id.tvNotice).performClick();
        EvidenceTest.waitFor(() -> "接待笔录通知成功!".equals(ShadowToast.getTextOfLatestToast()));
        String client = CaseApi.signIn("13700000058", "User");
        // The client takes the question's id from the first record of the reception query and
        // answers it directly through the API, not through the app.
        String ask = CaseApi.call(client, "api/v1/case/receiveQuery/" + caseId + "?current=1&size=50", null).getAsJsonObject("content")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
        CaseApi.call(client, "api/v1/case/receive?id=" + ask + "&caseId=" + caseId + "&ask=请陈述入职时间&answer=2020年3月入职", null);
        // A second reload brings in the client's answer before tvNext creates the record document.
        record.pause().resume();
        EvidenceTest.waitFor(() -> Jobs.shownTexts(record.get()).contains("2020年3月入职"));
        record.get().findViewById(R.id.tvNext).performClick();
        EvidenceTest.waitFor(record.get()::isFinishing);
        assertEquals("接待及风险告知笔录生成成功!", ShadowToast.getTextOfLatestToast());
        JsonObject doc = docs(caseId).get(0).getAsJsonObject();
        assertEquals("接待及风险告知笔录", doc.get("type2").getAsString());
        // The content is HTML in which the question and its answer sit in adjacent paragraphs.
        assertTrue(doc.get("content").getAsString().contains("问：请陈述入职时间</p><p>答：2020年3月入职"));
    }

    /** The client answers the lawyer's question and submits the reception record. */
    @Test
    public void clientAnswersReceptionRecord() {
        String caseId = CaseApi.lawyerCase("13500000059");
        String lawyer = CaseApi.signIn("13500000059", "Lawyer");
        // The lawyer adds the question through addReceive, so the client's list starts with one
        // unanswered row, shown as 待回复.
        CaseApi.call(lawyer, "api/v1/case/addReceive?caseId=" + caseId + "&ask=请陈述入职时间", null);
        CaseApi.session("13700000059", "User");
        ActivityController<ReceptionRecordActivity> record = openReception(caseId, ReceptionRecordActivity.class);
        EvidenceTest.waitFor(() -> Jobs.shownTexts(record.get()).contains("待回复"));
        RecyclerView rows = record.get().findViewById(R.id.rvFree);
        // Tapping the first row opens ReceptionReplyActivity for that question.
        rows.getLayoutManager().findViewByPosition(0).performClick();
        ReceptionReplyActivity reply = next(record.get(), ReceptionReplyActivity.class).get();
        ((EditText) reply.findViewById(R.id.etDes)).setText("2020年3月入职");
        Jobs.settle(1600);
        reply.findViewById(R.id.tvNext).performClick();
        EvidenceTest.waitFor(reply::isFinishing);
        record.pause().resume();
        EvidenceTest.waitFor(() -> Jobs.shownTexts(record.get()).contains("2020年3月入职"));

        // tvNext submits the whole record. The lawyer's newest news entry, titled 接待笔录已提交, shows
        // that the lawyer was notified.
        record.get().findViewById(R.id.tvNext).performClick();
        EvidenceTest.waitFor(record.get()::isFinishing);
        assertEquals("问题已回复成功!", ShadowToast.getTextOfLatestToast());
        assertEquals("接待笔录已提交", CaseApi.call(lawyer, "api/v1/news/newsList", null).getAsJsonObject("content")
                .getAsJsonArray("records").get(0).getAsJsonObject().get("title").getAsString());
    }

    /** The lawyer makes a document from template 10 through the app's calls; returns its id. */
    private static String addDocument(String lawyer, String caseId) throws UnsupportedEncodingException {
        // init returns template 10's HTML filled for the case. editDoc stores that HTML as a
        // 委托代理合同 under 委托手续, URL-encoded because it travels in the query string. The content of
        // the reply is the new document's id.
        String html = CaseApi.call(lawyer, "api/v1/caseDoc/init?caseId=" + caseId + "&tempId=10", null).get("content").getAsString();
        return CaseApi.call(lawyer, "api/v1/caseDoc/editDoc?caseId=" + caseId + "&type1=委托手续&type2=委托代理合同&a=0&content="
                + URLEncoder.encode(html, "UTF-8"), null)
                .get("content").getAsString();
    }

    /** Opens the "接待笔录" entry of the documents tab: the screen the adapter starts for the user's role. */
    private static <T extends Activity> ActivityController<T> openReception(String caseId, Class<T> screen) {
        // The tab is opened as whichever account the app is signed in as, and that role decides
        // the screen the 接待笔录 row starts.
        MineCaseDetailActivity page = openDocumentsTab(caseId);
        EvidenceTest.waitFor(() -> row(page.getWindow().getDecorView(), "接待笔录") != null);
        row(page.getWindow().getDecorView(), "接待笔录").findViewById(R.id.tvName).performClick();
        return next(page, screen);
    }

    /** Taps "新建" on the category at position group. */
    private static TextTypeAddActivity addIn(MineCaseDetailActivity page, int group) {
        // The 接待笔录 entry showing means the category list has loaded. The group is then found by
        // position in the list inside LawTextlFragment's view.
        EvidenceTest.waitFor(() -> Jobs.shownTexts(page).contains("接待笔录"));
        RecyclerView groups = documentsTab(page).findViewById(R.id.rvList);
        groups.getLayoutManager().findViewByPosition(group).findViewById(R.id.tvAdd).performClick();
        return next(page, TextTypeAddActivity.class).get();
    }

    /** Builds the screen that from started, checking it is the one expected. */
    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the queued intent off the queue, so each started screen can
        // be built only once. A wrong target fails here, naming both classes.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The case's documents as the server lists them, newest first. */
    private static JsonArray docs(String caseId) {
        // The query uses the token the app has stored, so it lists documents as the account that
        // is signed in. size=100 covers every document these tests create.
        return CaseApi.call(SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token"), "api/v1/caseDoc/query/"
                + caseId + "?state=&current=1&size=100", null).getAsJsonObject("content").getAsJsonArray("records");
    }

    /**
     * The "current" extra of 3 opens the page on its documents tab, the fourth one counted from 0.
     */
    private static MineCaseDetailActivity openDocumentsTab(String caseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineCaseDetailActivity.class)
                .putExtra("id", caseId).putExtra("current", 3);
        return Robolectric.buildActivity(MineCaseDetailActivity.class, intent).setup().get();
    }

    /**
     * The tab's view comes from the first LawTextlFragment among the page's fragments. With none
     * attached, the test fails with "no documents tab".
     */
    private static View documentsTab(MineCaseDetailActivity page) {
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof LawTextlFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no documents tab");
    }

    /** Waits for the document row named name and checks its box. */
    private static void check(MineCaseDetailActivity page, String name) {
        EvidenceTest.waitFor(() -> row(page.getWindow().getDecorView(), name) != null);
        row(page.getWindow().getDecorView(), name).findViewById(R.id.cbSelect).performClick();
        // Two seconds of idle let the tick take effect, for example the bottom action bar
        // appearing, before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Searches the view tree depth first, in child order, for a tvName TextView whose text equals
     * name. It returns that view's parent as the row, so callers can find cbSelect or tvName
     * inside it, and returns null when there is no match. The first match wins.
     */
    private static View row(View view, String name) {
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                // The cast to TextView runs only for views whose id is tvName.
                if (c.getId() == R.id.tvName && name.equals(((TextView) c).getText().toString())) {
                    return g;
                }
                View r = row(c, name);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
