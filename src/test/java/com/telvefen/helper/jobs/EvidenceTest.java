/*
 * Drives the case page's evidence tab, and the AddProofActivity and ProofDetailActivity screens it
 * opens, under Robolectric against ServerRunner's server. Each test sets up groups and evidence
 * through CaseApi, acts through views, and checks toasts, adapter counts and the server's evidence
 * list. The static helpers, also used by DocumentsTest, work in a set order: holdUploads wraps the
 * screen's oss client first, pick then hands files to the screen as a picker result, and the
 * returned Runnable releases the held uploads last first. After that, download reads back what a
 * tile saves, and indexOf maps a stored URL back to the picked file by its bytes. waitFor adds two
 * seconds of main-looper idle after Jobs.waitFor.
 */
package com.telvefen.helper.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.telvefen.helper.Jobs;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.study.fileselectlibrary.bean.FileItem;
import com.telvefen.helper.moder.bean.ProofFragmentBean;
import com.telvefen.helper.ui.mine.activity.AddProofActivity;
import com.telvefen.helper.ui.mine.activity.MineCaseDetailActivity;
import com.telvefen.helper.ui.mine.activity.ProofDetailActivity;
import com.telvefen.helper.ui.mine.fragment.ProofFragment;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Evidence groups and evidence files of a case (case page tab 证据). */
@RunWith(ServerRunner.class)
public class EvidenceTest {

    /** A litigant adds a group under 备份 and deletes it again. */
    @Test
    public void litigantAddsAndDeletesGroupUnderBackup() {
        // fileCase with "3" files the case as the litigant. The tab then lists four top groups, 备份
        // among them.
        String caseId = CaseApi.fileCase(CaseApi.signIn("13600000050", "User"), "3");
        CaseApi.session("13600000050", "User");
        MineCaseDetailActivity page = openEvidenceTab(caseId);
        View tab = proofTab(page).getView();
        RecyclerView groups = tab.findViewById(R.id.rvGroup);
        RecyclerView children = tab.findViewById(R.id.rvProof);
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        assertTrue(Jobs.shownTexts(page).contains("备份"));

        // The new group's name and content name are typed into the tvAddGroup popup. Confirming
        // adds one child group to rvProof.
        tab.findViewById(R.id.tvAddGroup).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.etName)).setText("聊天记录");
        ((EditText) pop.findViewById(R.id.etContentName)).setText("微信截图");
        pop.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> children.getAdapter().getItemCount() == 1);
        assertEquals("分组操作成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(Jobs.shownTexts(page).contains("聊天记录"));

        // Deleting asks for confirmation in an AlertDialog, and only its positive button sends the
        // delete.
        children.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> children.getAdapter().getItemCount() == 0);
        assertEquals("证据分组删除成功!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A litigant picks a picture for a group under 备份, cancels a pick, then picks three files
     * in one go whose uploads finish last first; each tile downloads its own file, and each is stored
     * with its own type.
     */
    @Test
    public void litigantUploadsPictureToGroup() throws Exception {
        String token = CaseApi.signIn("13600000051", "User");
        String caseId = CaseApi.fileCase(token, "3");
        // Index 3 of the group tree is 备份. A child group 转账记录 with empty content is created under
        // it, and its id is kept for listing stored evidence afterwards.
        String backup = CaseApi.call(token, "api/v1/caseEvidence/getType/" + caseId + "?pid=&flag=tree", null)
                .getAsJsonArray("content").get(3).getAsJsonObject().get("id").getAsString();
        String group = CaseApi.call(token, "api/v1/caseEvidence/type/edit?id=&pid=" + backup + "&name=转账记录&caseId="
                + caseId + "&content=", null).get("content").getAsString();
        CaseApi.session("13600000051", "User");
        MineCaseDetailActivity page = openEvidenceTab(caseId);
        RecyclerView children = proofTab(page).getView().findViewById(R.id.rvProof);
        waitFor(() -> children.getAdapter().getItemCount() == 1);
        // The child row's layoutAdd opens AddProofActivity for that group.
        children.getLayoutManager().findViewByPosition(0).findViewById(R.id.layoutAdd).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        AddProofActivity add = Robolectric.buildActivity(AddProofActivity.class, next).setup().get();
        Jobs.settle(1000);

        RecyclerView files = add.findViewById(R.id.rvProof);
        List<File> picked = new ArrayList<>(pick(add, "receipt.png"));
        // One picked file gives two children: its tile plus the add tile.
        waitFor(() -> !add.mProgressDialog.isShowing() && files.getChildCount() == 2);
        pick(add, new String[0]); // the picker is cancelled: the add tile stays
        assertEquals(2, files.getAdapter().getItemCount());
        Runnable finish = holdUploads(add);
        picked.addAll(pick(add, "receipt2.png", "contract.pdf", "note.png"));
        finish.run();
        // 1 earlier file + 3 new files + the add tile gives 5 tiles, and picked holds the four
        // files in tile order.
        waitFor(() -> !add.mProgressDialog.isShowing() && files.getAdapter().getItemCount() == 5);
        for (int i = 0; i < picked.size(); i++) {
            assertArrayEquals(picked.get(i).getName(), Files.readAllBytes(picked.get(i).toPath()), download(add, i));
        }
        submit(add);
        assertEquals("证据上传成功!", ShadowToast.getTextOfLatestToast());
        JsonArray stored = CaseApi.call(token, "api/v1/caseEvidence/evidenceList/" + caseId + "?pid=" + group + "&isSee=1", null)
                .getAsJsonObject("content").getAsJsonArray("caseEvidences");
        // The four stored items are matched to files by their content rather than by position. For
        // each one, perfix must be application/pdf for the .pdf file and image/png for the rest.
        // The file name is the assertion message.
        assertEquals(4, stored.size());
        for (JsonElement e : stored) {
            JsonObject evidence = e.getAsJsonObject();
            assertEquals("转账记录", evidence.get("tag").getAsString());
            File file = picked.get(indexOf(picked, evidence.get("address").getAsString()));
            assertEquals(file.getName(), file.getName().endsWith("pdf") ? "application/pdf" : "image/png", evidence.get("perfix").getAsString());
        }
    }

    /** The case's lawyer opens a group's evidence, edits a description, moves one and deletes the other. */
    @Test
    public void lawyerDescribesAndDeletesEvidence() {
        String caseId = CaseApi.lawyerCase("13500000052");
        CaseApi.session("13500000052", "Lawyer");
        String token = SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token");
        // Index 0 of the group tree is the parent for both new groups: 收据 with no content, and 借条
        // with the content 借款凭证. Two items with isSee "1" are added to 借条 through a JSON body.
        String plaintiff = CaseApi.call(token, "api/v1/caseEvidence/getType/" + caseId + "?pid=&flag=tree", null)
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsString();
        String receipts = CaseApi.call(token, "api/v1/caseEvidence/type/edit?id=&pid=" + plaintiff + "&name=收据&caseId="
                + caseId + "&content=", null).get("content").getAsString();
        String group = CaseApi.call(token, "api/v1/caseEvidence/type/edit?id=&pid=" + plaintiff + "&name=借条&caseId="
                + caseId + "&content=借款凭证", null).get("content").getAsString();
        CaseApi.call(token, "api/v1/caseEvidence/evidence/add", "{\"caseId\":\"" + caseId + "\",\"tag\":\"借条\",\"isSee\":\"1\","
                + "\"type\":\"" + group + "\",\"address\":[{\"imgUrl\":\"http://127.0.0.1:1/x.png\",\"picDes\":\"借条正面\"},"
                + "{\"imgUrl\":\"http://127.0.0.1:1/y.png\",\"picDes\":\"借条背面\"}]}");

        MineCaseDetailActivity page = openEvidenceTab(caseId);
        RecyclerView children = proofTab(page).getView().findViewById(R.id.rvProof);
        // The test expects 借条 to show at position 1, after 收据, and its layout_1 opens
        // ProofDetailActivity on that group.
        waitFor(() -> children.getAdapter().getItemCount() == 2);
        children.scrollToPosition(1);
        waitFor(() -> children.getLayoutManager().findViewByPosition(1) != null);
        children.getLayoutManager().findViewByPosition(1).findViewById(R.id.layout_1).performClick();
        ProofDetailActivity detail = Robolectric.buildActivity(ProofDetailActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView list = detail.findViewById(R.id.rvDetail);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(Jobs.shownTexts(detail).contains("借条正面"));

        // Editing the first item through the etReason popup changes its description.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.layoutEdit).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.etReason)).setText("借条正反面");
        pop.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> Jobs.shownTexts(detail).contains("借条正反面"));
        assertEquals("描述编辑成功!", ShadowToast.getTextOfLatestToast());

        // The first item is ticked with cb_3 before layoutMove, so the move takes only that item
        // and leaves one row.
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_3).performClick();
        detail.findViewById(R.id.layoutMove).performClick();
        ArrayList<View> ok = new ArrayList<>(); // the picker's 确定, on its first target: 收据
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("证据移动成功!", ShadowToast.getTextOfLatestToast());

        CheckBox all = detail.findViewById(R.id.cbAll);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_3).performClick();
        all.performClick(); // a row ticked before 全选 and unticked after it is no longer selected
        Jobs.settle(100);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_3).performClick();
        // Delete with nothing selected does not ask for confirmation. It only shows the toast
        // 请选择证据删除!.
        detail.findViewById(R.id.layoutDelete).performClick();
        assertEquals("请选择证据删除!", ShadowToast.getTextOfLatestToast());
        all.performClick();
        Jobs.settle(100);
        all.performClick();
        // After the 全选 taps, delete asks for confirmation. Once everything is deleted, the list is
        // empty and 全选 must be unchecked.
        detail.findViewById(R.id.layoutDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals("证据删除成功!", ShadowToast.getTextOfLatestToast());
        assertFalse("全选 cleared with the selection", all.isChecked());
        // With isSee left empty, the 收据 group's list shows the moved item, still carrying the
        // edited description 借条正反面.
        assertEquals("借条正反面", CaseApi.call(token, "api/v1/caseEvidence/evidenceList/" + caseId + "?pid=" + receipts + "&isSee=", null)
                .getAsJsonObject("content").getAsJsonArray("caseEvidences").get(0).getAsJsonObject().get("picDes").getAsString());
    }

    /**
     * The case's lawyer shows one of two files to the client: after a reload that file is not
     * selected, and 全选 leaves each file's visibility as it is.
     */
    @Test
    public void lawyerShowsEvidenceToClient() {
        String caseId = CaseApi.lawyerCase("13500000462");
        CaseApi.session("13500000462", "Lawyer");
        String token = SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token");
        String plaintiff = CaseApi.call(token, "api/v1/caseEvidence/getType/" + caseId + "?pid=&flag=tree", null)
                .getAsJsonArray("content").get(0).getAsJsonObject().get("id").getAsString();
        String group = CaseApi.call(token, "api/v1/caseEvidence/type/edit?id=&pid=" + plaintiff + "&name=借条&caseId="
                + caseId + "&content=", null).get("content").getAsString();
        // Both items start with isSee "0", so ticking cbKejian on the first row must raise the
        // isSee=1 list to exactly one item.
        CaseApi.call(token, "api/v1/caseEvidence/evidence/add", "{\"caseId\":\"" + caseId + "\",\"tag\":\"借条\",\"isSee\":\"0\","
                + "\"type\":\"" + group + "\",\"address\":[{\"imgUrl\":\"http://127.0.0.1:1/x.png\",\"picDes\":\"借条正面\"},"
                + "{\"imgUrl\":\"http://127.0.0.1:1/y.png\",\"picDes\":\"借条背面\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProofDetailActivity.class)
                .putExtra("caseId", caseId).putExtra("pid", group);
        ProofDetailActivity detail = Robolectric.buildActivity(ProofDetailActivity.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.rvDetail);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cbKejian).performClick();
        waitFor(() -> CaseApi.call(token, "api/v1/caseEvidence/evidenceList/" + caseId + "?pid=" + group + "&isSee=1", null)
                .getAsJsonObject("content").getAsJsonArray("caseEvidences").size() == 1);
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.layoutEdit).performClick(); // the edit reloads the rows
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.etReason)).setText("借条背面签字");
        pop.findViewById(R.id.tvConfirm).performClick();
        waitFor(() -> Jobs.shownTexts(detail).contains("借条背面签字"));
        // After the reload, the first row is still shown (cbKejian ticked) but not selected (cb_3
        // clear).
        assertTrue(((CheckBox) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cbKejian)).isChecked());
        assertFalse("shown, not selected", ((CheckBox) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cb_3)).isChecked());

        CheckBox all = detail.findViewById(R.id.cbAll);
        // Ticking 全选 must leave the second row's cbKejian clear. After a second tap, the first
        // row's cbKejian must still be ticked, so 全选 never changes visibility.
        all.performClick();
        Jobs.settle(100);
        assertFalse("selected, not shown", ((CheckBox) list.getLayoutManager().findViewByPosition(1).findViewById(R.id.cbKejian)).isChecked());
        all.performClick();
        Jobs.settle(100);
        assertTrue(((CheckBox) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.cbKejian)).isChecked());
    }

    /**
     * A litigant picks three files and the first upload fails: the screen stops waiting and says so,
     * and a later tile still downloads its own file. Deleting the middle row, then the failed one,
     * leaves each remaining row its own description, which is stored with its file.
     */
    @Test
    public void litigantDeletesRowsAfterFailedUpload() throws Exception {
        String token = CaseApi.signIn("13600000461", "User");
        String caseId = CaseApi.fileCase(token, "3");
        String backup = CaseApi.call(token, "api/v1/caseEvidence/getType/" + caseId + "?pid=&flag=tree", null)
                .getAsJsonArray("content").get(3).getAsJsonObject().get("id").getAsString();
        String group = CaseApi.call(token, "api/v1/caseEvidence/type/edit?id=&pid=" + backup + "&name=租房&caseId="
                + caseId + "&content=", null).get("content").getAsString();
        CaseApi.session("13600000461", "User");
        // The screen is opened directly with a ProofFragmentBean that Gson builds from lenient
        // JSON (single quotes, unquoted names), carrying the group id, the case id and the name.
        ProofFragmentBean bean = new Gson().fromJson("{id:'" + group + "',caseId:'" + caseId + "',name:'租房'}", ProofFragmentBean.class);
        AddProofActivity add = Robolectric.buildActivity(AddProofActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddProofActivity.class).putExtra("bean", bean)).setup().get();

        RecyclerView files = add.findViewById(R.id.rvProof);
        // The upload started first fails. Since finish runs last first, chat.png and lease.pdf
        // succeed before invoice.png fails.
        Runnable finish = holdUploads(add, 0);
        List<File> picked = pick(add, "invoice.png", "lease.pdf", "chat.png");
        finish.run();
        waitFor(() -> !add.mProgressDialog.isShowing());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // After the failure, the tile at position 1 still downloads lease.pdf's own bytes.
        assertArrayEquals(Files.readAllBytes(picked.get(1).toPath()), download(add, 1));

        String[] texts = {"发票", "租约", "聊天截图"};
        // Each description is typed into its field after focusing it, as a user would, with row i
        // getting texts[i].
        for (int i = 0; i < texts.length; i++) {
            EditText text = files.getLayoutManager().findViewByPosition(i).findViewById(R.id.etProof);
            text.requestFocus();
            text.setText(texts[i]);
        }
        // After the middle row is deleted, the old third row moves to position 1 and keeps 聊天截图,
        // so each description stays with its row.
        files.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("发票", ((EditText) files.getLayoutManager().findViewByPosition(0).findViewById(R.id.etProof)).getText().toString());
        assertEquals("聊天截图", ((EditText) files.getLayoutManager().findViewByPosition(1).findViewById(R.id.etProof)).getText().toString());
        // Deleting the failed first row leaves only the chat.png row and its description.
        files.getLayoutManager().findViewByPosition(0).findViewById(R.id.iv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("聊天截图", ((EditText) files.getLayoutManager().findViewByPosition(0).findViewById(R.id.etProof)).getText().toString());

        submit(add);
        assertEquals("证据上传成功!", ShadowToast.getTextOfLatestToast());
        JsonObject stored = CaseApi.call(token, "api/v1/caseEvidence/evidenceList/" + caseId + "?pid=" + group + "&isSee=1", null)
                .getAsJsonObject("content").getAsJsonArray("caseEvidences").get(0).getAsJsonObject();
        assertEquals("聊天截图", stored.get("picDes").getAsString());
        // The stored address serves chat.png's bytes, which is index 2 in picked.
        assertEquals(2, indexOf(picked, stored.get("address").getAsString()));
    }

    /**
     * On an upload screen: taps tvNext (as a user would while the upload runs) until the screen
     * closes.
     */
    static void submit(Activity screen) {
        // Runs at most 30 rounds, each idling 2 s, tapping tvNext and settling 300 ms, and stops
        // as soon as the screen is finishing. If it never finishes, the method returns without
        // failing and the caller's toast check decides.
        for (int i = 0; i < 30 && !screen.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            screen.findViewById(R.id.tvNext).performClick();
            Jobs.settle(300);
        }
    }

    /** Taps a file row's download icon; returns the bytes of the file the app then hands the media scanner. */
    static byte[] download(Activity screen, int row) throws IOException {
        // Counting toasts before the tap lets the wait see a new toast even when its text equals
        // an earlier one.
        int toasts = ShadowToast.shownToastCount();
        RecyclerView files = screen.findViewById(R.id.rvProof);
        files.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        files.getLayoutManager().findViewByPosition(row).findViewById(R.id.upLoad).performClick();
        Jobs.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals("下载完成", ShadowToast.getTextOfLatestToast());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The saved file is the data URI of the last broadcast the app sent, and its bytes are
        // read from that path.
        return Files.readAllBytes(new File(sent.get(sent.size() - 1).getData().getPath()).toPath());
    }

    static File pick(Activity screen) throws IOException {
        // Picks just receipt.png and returns that one file.
        return pick(screen, "receipt.png").get(0);
    }

    /**
     * Taps the "+" of the add tile (the tap lands on the nearest clickable view) and picks small files, each its own
     * bytes, in one go in the file picker; with no names the picker is cancelled.
     */
    static List<File> pick(Activity screen, String... names) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView files = screen.findViewById(R.id.rvProof);
        // The add tile is always the adapter's last item, and the first child of its layoutAdd is
        // the "+". Climbing parents stops at the first view with a click listener, the one a real
        // tap would trigger.
        View plus = ((ViewGroup) files.getLayoutManager().findViewByPosition(files.getAdapter().getItemCount() - 1)
                .findViewById(R.id.layoutAdd)).getChildAt(0);
        while (!plus.hasOnClickListeners()) plus = (View) plus.getParent();
        plus.performClick();
        // The popup's tv_album entry starts the picker. Its intent is taken so that the result can
        // be returned against it.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        Intent picker = shadowOf(screen).getNextStartedActivity();
        List<File> written = new ArrayList<>();
        ArrayList<FileItem> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
            Files.write(file.toPath(), ("\u0089PNG" + name).getBytes(StandardCharsets.UTF_8));
            written.add(file);
            picked.add(new FileItem(file.getPath()));
        }
        // Result code 200 with the FileItem list under "file" stands for a completed pick. With no
        // names, RESULT_CANCELED and no data are sent.
        shadowOf(screen).receiveResult(picker, names.length == 0 ? Activity.RESULT_CANCELED : 200,
                names.length == 0 ? null : new Intent().putParcelableArrayListExtra("file", picked));
        return written;
    }

    /**
     * Holds the uploads the screen starts from now on; the returned call lets them finish, last
     * started first, as the real client's parallel uploads may. Those started at the failing
     * indexes (0 is the first) fail instead.
     */
    static Runnable holdUploads(Activity screen, int... failing) throws ReflectiveOperationException {
        // The oss field is set only after the getOss reply, so the wait must come first. Wrapping
        // a null client would forward to nothing.
        Jobs.waitFor(() -> CertificationTest.field(screen, "oss") != null); // the client the getOss reply builds
        OSS oss = (OSS) CertificationTest.field(screen, "oss");
        Field field = screen.getClass().getDeclaredField("oss");
        field.setAccessible(true);
        List<Object[]> held = new ArrayList<>();
        // A dynamic proxy over the OSS interface forwards every call to the real client except
        // asyncPutObject. For that one it stores the arguments (request, then callback) and
        // returns null.
        field.set(screen, Proxy.newProxyInstance(OSS.class.getClassLoader(), new Class<?>[]{OSS.class}, (proxy, method, args) -> {
            if (!method.getName().equals("asyncPutObject")) return method.invoke(oss, args);
            held.add(args);
            return null;
        }));
        return () -> {
            // Releases held uploads from last to first. With three held and failing {0}: index 2
            // and then index 1 are put synchronously with putObject and reported through
            // onSuccess, and index 0 gets onFailure.
            for (int i = held.size() - 1; i >= 0; i--) {
                PutObjectRequest put = (PutObjectRequest) held.get(i)[0];
                OSSCompletedCallback<PutObjectRequest, PutObjectResult> done = (OSSCompletedCallback<PutObjectRequest, PutObjectResult>) held.get(i)[1];
                int started = i;
                try {
                    // The failing indexes count the order in which uploads were started, which is
                    // the order they were held.
                    if (IntStream.of(failing).anyMatch(f -> f == started)) {
                        done.onFailure(put, new ClientException("connection reset"), null);
                    } else {
                        done.onSuccess(put, oss.putObject(put));
                    }
                } catch (Exception e) {
                    // Checked exceptions from putObject or a callback are rethrown unchecked,
                    // since Runnable.run cannot throw them.
                    throw new IllegalStateException(e);
                }
            }
        };
    }

    /** Which of the files the file store serves at url. */
    static int indexOf(List<File> files, String url) throws IOException {
        // Fetches the whole body and compares it with each file in list order. The first match is
        // returned; no match fails with the URL.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] bytes = served.body().bytes();
            for (int i = 0; i < files.size(); i++) {
                if (Arrays.equals(Files.readAllBytes(files.get(i).toPath()), bytes)) return i;
            }
        }
        throw new AssertionError("no picked file at " + url);
    }

    static MineCaseDetailActivity openEvidenceTab(String caseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MineCaseDetailActivity.class)
                .putExtra("id", caseId).putExtra("current", 2);
        return Robolectric.buildActivity(MineCaseDetailActivity.class, intent).setup().get();
    }

    static ProofFragment proofTab(MineCaseDetailActivity page) {
        // Returns the first ProofFragment among the page's fragments. With none attached, the test
        // fails with "no evidence tab".
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof ProofFragment) {
                return (ProofFragment) f;
            }
        }
        throw new AssertionError("no evidence tab");
    }

    /** Lets server replies come back until the condition holds (up to about 5 s). */
    static void waitFor(BooleanSupplier condition) {
        Jobs.waitFor(condition);
        // After the condition holds, two more seconds of main-looper idle let any follow-up UI
        // work finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
