/*
 * Drives lawyer certification, law-firm registration, organisation membership and ID-photo upload
 * through the real screens under Robolectric, against the local server that ServerRunner starts.
 * Each test first brings a user to a state through the static helpers: realNameVerified signs in
 * and has the review desk approve a real-name record, and certifiedLawyer adds an admitted lawyer
 * on top of that. Screens are then built one by one, and started intents and activity results are
 * handed between them by hand. Outcomes are checked on the views, on toasts, on private fields
 * read by reflection and on the server's own replies through api, which sends the access_token
 * stored in SPUtils.
 */
package com.telvefen.helper.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvefen.helper.Jobs;
import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.ui.login.FirstPageActivity;
import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.main.activity.ConsultOnlineActivity;
import com.telvefen.helper.ui.main.activity.SearchLawFirmActivity;
import com.telvefen.helper.ui.mine.activity.LawyFirmAuthenActivity;
import com.telvefen.helper.ui.mine.activity.LawyerAuthenActivity;
import com.telvefen.helper.ui.mine.activity.LawyerAuthenNextActivity;
import com.telvefen.helper.ui.mine.activity.NameAuthenActivity;
import com.telvefen.helper.ui.mine.fragment.MineFragment;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Lawyer, law-firm and organisation onboarding. */
@RunWith(ServerRunner.class)
public class CertificationTest {

    /** 律师认证 from the Mine tab, two steps (two specialities ticked), then the review desk admits the lawyer. */
    @Test
    public void lawyerCertificationIsSubmittedAndAdmitted() {
        // Each test uses its own phone number, so the server records built from it (ID card and
        // licence numbers take its last four digits) do not collide between tests.
        String phone = "13800002101";
        realNameVerified(phone);
        MineFragment mine = mineTab();
        mine.getView().findViewById(R.id.layout_4).performClick();
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(LawyerAuthenActivity.class.getName(), next.getComponent().getClassName());
        LawyerAuthenActivity step1 = Robolectric.buildActivity(LawyerAuthenActivity.class, next).setup().get();
        // Lets the screen's startup calls get their replies before any photo tile is tapped.
        Jobs.settle(500);

        pick(step1, R.id.layoutPositive);
        // CDpositive holds the uploaded image's URL and stays an empty string until that upload
        // answers, so the next pick starts only after the first has landed.
        Jobs.waitFor(() -> !"".equals(field(step1, "CDpositive")));
        pick(step1, R.id.layoutNegative);
        Jobs.waitFor(() -> !"".equals(field(step1, "CDside")));
        // layoutStart opens a dialog, and tv_finish confirms its current choice.
        step1.findViewById(R.id.layoutStart).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        Jobs.settle(100);
        // Empties the started-activity queue of the picker launches made so far, so the next
        // launches read from it belong to the law-firm step alone.
        while (shadowOf(step1).getNextStartedActivity() != null) {
            // the pickers opened so far
        }
        step1.findViewById(R.id.layoutAncy).performClick();
        String firm = chooseFirst(step1);
        // Drops the search launch from the plain started queue, so the assertion below sees an
        // empty queue only if the screen was opened exactly once.
        shadowOf(step1).getNextStartedActivity();
        assertEquals("the search screen opens once", null, shadowOf(step1).getNextStartedActivity());
        assertEquals(firm, ((TextView) step1.findViewById(R.id.tvLawFirm)).getText().toString());
        ((EditText) step1.findViewById(R.id.etCode)).setText("13307201010000001");
        // The first taps can come before the uploads are back; submitUntilStarted keeps tapping
        // until step two is started.
        Intent toStep2 = submitUntilStarted(step1, R.id.tv_comfirm);

        LawyerAuthenNextActivity step2 = Robolectric.buildActivity(LawyerAuthenNextActivity.class, toStep2).setup().get();
        step2.findViewById(R.id.layoutSpecial).performClick();
        ShadowActivity.IntentForResult special = shadowOf(step2).getNextStartedActivityForResult();
        ActivityController<ConsultOnlineActivity> picker = Robolectric.buildActivity(ConsultOnlineActivity.class, special.intent).setup();
        // The speciality picker opens for a result, so its chosen value reaches step two only
        // through the receiveResult call below.
        android.support.v7.widget.RecyclerView fields = picker.get().findViewById(R.id.rvProblem);
        Jobs.waitFor(() -> fields.getChildCount() > 1);
        // Only the second row is tapped, yet two ticked boxes are expected, so this also checks
        // that a box ticked before the tap stays ticked.
        fields.getChildAt(1).findViewById(R.id.cbType).performClick();
        // Collects the label of every checked box, in list order, to compare with the comma-joined
        // text step two shows.
        java.util.List<String> ticked = new java.util.ArrayList<>();
        for (int i = 0; i < fields.getChildCount(); i++) {
            CheckBox box = fields.getChildAt(i).findViewById(R.id.cbType);
            if (box.isChecked()) ticked.add(box.getText().toString());
        }
        assertEquals(2, ticked.size());
        Jobs.settle(1600); // Utils.isFastrequest reads the wall clock: the sign-in's tap may be under 1.5 s ago
        picker.get().findViewById(R.id.tvRelease).performClick();
        // Hands the picker's result code and intent back to step two as if the picker had closed.
        shadowOf(step2).receiveResult(special.intent, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        assertEquals(String.join(",", ticked), ((TextView) step2.findViewById(R.id.tvSpecial)).getText().toString());
        Jobs.settle(1600); // Utils.isFastrequest reads the wall clock: the picker's tap was just now
        step2.findViewById(R.id.tvNext).performClick();
        // Polls until the success toast appears, because the submit answers from the server
        // asynchronously.
        Jobs.waitFor(() -> "律师认证资料提交成功!".equals(ShadowToast.getTextOfLatestToast()));
        Intent home = shadowOf(step2).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(step2.isFinishing());

        // Reads the lawyer record straight from the server, keyed by the user_id the sign-in
        // stored.
        JsonObject lawyer = api("api/v1/lawyer/detail/" + SPUtils.getString(app(), "user_id"));
        assertEquals(firm, lawyer.get("agencyName").getAsString());
        assertEquals(2, lawyer.get("speciality").getAsString().split(",").length);
        // The qualification photo must have been uploaded under the person/cert/ prefix rather
        // than sent as a local path.
        assertTrue(lawyer.get("occPic").getAsString().contains("person/cert/"));
        assertEquals(1, lawyer.getAsJsonObject("userReal").get("isLawyerAdd").getAsInt());
        // The role switch only shows 我是律师 once the desk has admitted the lawyer.
        Jobs.review("lawyer", phone, true);
        switchRole(R.id.tv_2);
        MineFragment asLawyer = mineTab();
        assertEquals("我是律师", ((TextView) asLawyer.getView().findViewById(R.id.tvName)).getText().toString());
    }

    /** 律所入驻 from the Mine tab; once the review desk approves, the law-firm role shows the firm. */
    @Test
    public void lawFirmRegistrationIsSubmittedAndApproved() {
        String phone = "13800002201";
        realNameVerified(phone);
        MineFragment mine = mineTab();
        // Waits until the Mine screen holds its OSSType reply before opening the registration
        // form.
        Jobs.waitFor(() -> field(mine, "OSSType") != null);
        mine.getView().findViewById(R.id.layout_5).performClick();
        Intent next = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(LawyFirmAuthenActivity.class.getName(), next.getComponent().getClassName());
        LawyFirmAuthenActivity form = Robolectric.buildActivity(LawyFirmAuthenActivity.class, next).setup().get();
        assertEquals("律所入驻", ((TextView) form.findViewById(R.id.tv_home_title)).getText().toString());
        Jobs.settle(500);

        pick(form, R.id.layoutPositive);
        Jobs.waitFor(() -> !"".equals(field(form, "CDpositive")));
        pick(form, R.id.layoutNegative);
        Jobs.waitFor(() -> !"".equals(field(form, "CDside")));
        ((EditText) form.findViewById(R.id.etFirmName)).setText("守正律师事务所");
        ((EditText) form.findViewById(R.id.etPeopleName)).setText("张三");
        ((EditText) form.findViewById(R.id.etPhone)).setText("0579-85551234");
        ((EditText) form.findViewById(R.id.etCode)).setText("31330000MD0099");
        ((EditText) form.findViewById(R.id.tvAdDetail)).setText("宾王路1号");
        // Each round idles the main looper for two seconds and taps the address row again,
        // stopping once a dialog is showing, so a tap the form ignored is retried.
        Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            form.findViewById(R.id.layoutAddress).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // The address dialog's confirm button is found by its 确定 text among every TextView under
        // the decor view.
        for (TextView t : textViews(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            if ("确定".equals(t.getText().toString())) t.performClick();
        }
        assertTrue(((TextView) form.findViewById(R.id.tvAddress)).getText().length() > 0);
        // Up to 50 taps of submit with settle(100) between them, ending early once the form
        // finishes after a successful submit.
        for (int i = 0; i < 50 && !form.isFinishing(); i++) {
            form.findViewById(R.id.tv_comfirm).performClick();
            Jobs.settle(100);
        }
        assertEquals("入驻信息提交成功，等待审核!", ShadowToast.getTextOfLatestToast());

        // Approval is what makes the law-firm role show the firm name on the Mine tab.
        Jobs.review("lawFirm", phone, true);
        switchRole(R.id.tv_3);
        MineFragment firm = mineTab();
        assertEquals("守正律师事务所", ((TextView) firm.getView().findViewById(R.id.tvUserName)).getText().toString());
    }

    /** A licence and an image picked before either upload answers each keep their own slot. */
    @Test
    public void lawFirmPhotosPickedTogetherKeepTheirSlots() throws ReflectiveOperationException {
        realNameVerified("13800002202");
        LawyFirmAuthenActivity form = Robolectric.buildActivity(LawyFirmAuthenActivity.class).setup().get();
        // Both picks below are made before finish runs, so both uploads are still open at the same
        // time when they complete.
        Runnable finish = EvidenceTest.holdUploads(form);
        pick(form, R.id.layoutPositive);
        pick(form, R.id.layoutNegative);
        finish.run();
        Jobs.waitFor(() -> !"".equals(field(form, "CDside")));
        // After both uploads land, the licence slot must hold a company/license/ URL and not the
        // other image's URL.
        assertTrue(field(form, "CDpositive").toString().contains("company/license/"));
    }

    /** A lawyer joins a legal-aid organisation from 我的 and later leaves it. */
    @Test
    public void lawyerJoinsAndLeavesAnOrganisation() {
        // An empty orgId leaves the lawyer outside any organisation to start with.
        certifiedLawyer("13800002301", "");
        switchRole(R.id.tv_2);
        String org = chooseOrganisation(mineTab());
        assertEquals(org, ((TextView) mineTab().getView().findViewById(R.id.tvJiou)).getText().toString());
        // Choosing the same first organisation a second time is expected to leave it, which the
        // empty tvJiou below checks.
        assertEquals(org, chooseOrganisation(mineTab()));
        assertEquals("", ((TextView) mineTab().getView().findViewById(R.id.tvJiou)).getText().toString());
    }

    /** The lawyer's availability toggle takes the lawyer off the organisation's list. */
    @Test
    public void availabilityToggleHidesTheLawyerFromTheOrganisation() {
        String phone = "13800002401";
        // The lawyer is added with organisation 3, the same id the query below filters on.
        certifiedLawyer(phone, "3");
        switchRole(R.id.tv_2);
        Jobs.login(phone);
        // Lists lawyers of organisation 3 whose orgAgencyState is 1, which the toggle is expected
        // to change.
        String available = "api/v1/lawyer/query?orgAgencyId=3&orgAgencyState=1";
        assertTrue(api(available).toString().contains(phone));
        MainActivity main = Jobs.openMainFromSplash().get();
        android.widget.CompoundButton toggle = Jobs.shownFragment(main).getView().findViewById(R.id.togBt);
        assertTrue(toggle.isChecked());
        // A certified lawyer's toggle starts checked, so one tap turns availability off.
        toggle.performClick();
        // Polls the server until this lawyer's phone is gone from the list.
        Jobs.waitFor(() -> !api(available).toString().contains(phone));
        assertEquals(0, SPUtils.getInt(app(), "orgAgencyState"));
    }

    /** With the session expired a firm added in the law-firm search is refused: the search stays open and returns none. */
    @Test
    public void lawFirmAddedWithExpiredSessionIsNotReturned() {
        // After the steps below, no firm reaches step one.
        realNameVerified("13800002303");
        LawyerAuthenActivity step1 = Robolectric.buildActivity(LawyerAuthenActivity.class).setup().get();
        step1.findViewById(R.id.layoutAncy).performClick();
        Intent search = shadowOf(step1).getNextStartedActivityForResult().intent;
        SearchLawFirmActivity screen = Robolectric.buildActivity(SearchLawFirmActivity.class, search).setup().get();
        // Waits until the step-one screen holds its oss reply, so those calls were made with the
        // valid token before it is replaced.
        Jobs.waitFor(() -> field(step1, "oss") != null); // the screens' own calls are answered
        // Every later call from the screens carries this token, which the server is expected to
        // refuse.
        SPUtils.putString(app(), "access_token", "expired");
        while (shadowOf(screen).getNextStartedActivity() != null) ; // what was started so far
        screen.findViewById(R.id.tvAdd).performClick();
        // tvAdd opens a popup window for the new firm's name rather than a dialog.
        View popup = shadowOf(app()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.etName)).setText("守信律师事务所");
        popup.findViewById(R.id.tvConfirm).performClick();
        // The refused call sends the user to LoginCodeActivity; peek waits without taking the
        // intent from the queue.
        Jobs.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(LoginCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Jobs.settle(300);
        assertFalse("the search finished as if the firm were added", screen.isFinishing());
        // Whatever result the search screen set is handed back to step one, whose firm field must
        // then still be empty.
        shadowOf(step1).receiveResult(search, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("", ((TextView) step1.findViewById(R.id.tvLawFirm)).getText().toString());
    }

    /** With the session expired there is no OSS key: a photographed ID side is not uploaded and a toast says so. */
    @Test
    public void idPhotoWithoutOssKeyShowsAToast() throws IOException {
        Jobs.login("13800002601");
        // The stored token is replaced before the screen is built, so its key request at startup
        // is refused.
        SPUtils.putString(app(), "access_token", "expired");
        NameAuthenActivity auth = Robolectric.buildActivity(NameAuthenActivity.class).setup().get();
        Jobs.settle(500);
        photograph(auth, R.id.layoutPositive, "front");
        assertEquals("oss获取key值失败!", ShadowToast.getTextOfLatestToast());
        // With no key the upload is not attempted and the front slot keeps its empty string.
        assertEquals("", field(auth, "CDpositive"));
    }

    /** Both ID sides photographed within one second are stored apart, each with its own image. */
    @Test
    public void idSidesPhotographedTogetherKeepTheirImages() throws IOException {
        Jobs.login("13800002602");
        NameAuthenActivity auth = Robolectric.buildActivity(NameAuthenActivity.class).setup().get();
        // Photos are taken only after the screen holds its OSS reply, so both uploads can start at
        // once.
        Jobs.waitFor(() -> field(auth, "oss") != null);
        while (System.currentTimeMillis() % 1000 > 200) Jobs.settle(20); // object keys are stamped to the second: start early in one
        // The two photos are taken in this order, so index 0 is the front and index 1 the back in
        // the assertions below.
        java.util.List<File> photos = java.util.Arrays.asList(photograph(auth, R.id.layoutPositive, "front"),
                photograph(auth, R.id.layoutNegative, "back"));
        Jobs.waitFor(() -> !"".equals(field(auth, "CDpositive")) && !"".equals(field(auth, "CDside")));
        // Base URL of the local server, which serves the objects the app stored under the CDN
        // prefix.
        String store = "http://127.0.0.1:" + ServerRunner.server().port() + "/";
        // The stored URL is moved onto the local server and matched against the photo list; index
        // 0 means the front slot got the front photo's bytes.
        assertEquals("the photo stored as the front", 0, EvidenceTest.indexOf(photos, field(auth, "CDpositive").toString().replace("http://cdn.example/", store)));
        assertEquals("the photo stored as the back", 1, EvidenceTest.indexOf(photos, field(auth, "CDside").toString().replace("http://cdn.example/", store)));
    }

    // ------------------------------------------------------------------ helpers

    /** Taps 我的法律援助机构, the first organisation and 确定; returns its name once the change is done. */
    private static String chooseOrganisation(MineFragment mine) {
        // layoutFirm opens SearchLawFirmActivity as a plain start, so no result is handed back to
        // the Mine tab.
        mine.getView().findViewById(R.id.layoutFirm).performClick();
        Intent search = shadowOf(mine.getActivity()).getNextStartedActivity();
        SearchLawFirmActivity screen = Robolectric.buildActivity(SearchLawFirmActivity.class, search).setup().get();
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.rvFirm);
        Jobs.waitFor(() -> list.getChildCount() > 0);
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString();
        // Tapping a row asks for confirmation in an AlertDialog, and its positive button makes the
        // change.
        list.getChildAt(0).findViewById(R.id.layoutTop).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The search screen finishes only after the server has accepted the change, and the toast
        // confirms it.
        Jobs.waitFor(screen::isFinishing);
        assertEquals("机构更换成功!", ShadowToast.getTextOfLatestToast());
        return name;
    }

    /** Taps an ID side and answers the camera with a photo of its own bytes (text); returns the photo. */
    private static File photograph(Activity auth, int side, String text) throws IOException {
        // Drains pending main-looper work first so the tap below is not swallowed.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes taps again
        auth.findViewById(side).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(auth).getNextStartedActivityForResult();
        // System.nanoTime in the name gives each call its own file, even when the same text is
        // photographed twice.
        File photo = new File(auth.getCacheDir(), text + System.nanoTime() + ".jpg");
        java.nio.file.Files.write(photo.toPath(), text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Answers the camera request with result code 17 and the file path in image_path, which
        // the screen reads back.
        shadowOf(auth).receiveResult(camera.intent, 17, new Intent().putExtra("image_path", photo.getPath()));
        return photo;
    }

    /** A real-name verified user whose lawyer application (with organisation orgId) the desk admitted. */
    static void certifiedLawyer(String phone, String orgId) {
        realNameVerified(phone);
        // The occNo ends in the phone's last four digits, so for 13800002301 it ends in 2301 and
        // differs between test users.
        api("api/v1/lawyer/lawerAdd?startDate=2015-03-01&occNo=1330720151000" + phone.substring(7)
                + "&occPic=x.png&occAgePic=y.png&speciality=2&agencyId=2&isPub=1&orgAgencyId=" + orgId);
        // Admission by the desk follows straight after the application, with no screens involved.
        Jobs.review("lawyer", phone, true);
    }

    /**
     * Collects TextViews in pre-order: the view itself first, then each child's subtree in child
     * order.
     */
    static java.util.List<TextView> textViews(View root) {
        java.util.List<TextView> all = new java.util.ArrayList<>();
        if (root instanceof TextView) all.add((TextView) root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                all.addAll(textViews(((android.view.ViewGroup) root).getChildAt(i)));
            }
        }
        return all;
    }

    /**
     * The Robolectric application, used for shared preferences and shadowed popup windows and
     * permissions.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in and has the server's review desk approve a real-name record (ProfileTest.realNameIsVerified goes through the app's form). */
    static void realNameVerified(String phone) {
        // The app is opened from the splash before signing in, so the login step has a running
        // main screen.
        Jobs.openMainFromSplash();
        Jobs.login(phone);
        // The ID card number ends in the phone's last four digits, keeping each test user's record
        // apart.
        api("api/v1/user/personalAdd?name=%E5%BC%A0%E4%B8%89&idcard=33078219900101" + phone.substring(7) + "&sex=1");
        Jobs.review("real", phone, true);
    }

    /** Opens the app and shows the Mine tab once the personal details are in. */
    static MineFragment mineTab() {
        // Builds a fresh MainActivity each call, so values changed since the last call are shown.
        MainActivity main = Jobs.openMainFromSplash().get();
        java.util.List<View> tabs = Jobs.tabs(main);
        // The Mine tab is the last tab in the list Jobs.tabs returns.
        tabs.get(tabs.size() - 1).performClick();
        Jobs.settle(100);
        MineFragment mine = (MineFragment) Jobs.shownFragment(main);
        // userInfo is set when the personal-details reply arrives, so the fragment is returned
        // only with its data loaded.
        Jobs.waitFor(() -> field(mine, "userInfo") != null);
        return mine;
    }

    /** What a screen holds from a reply (userInfo, OSSType, an upload's URL; unset until the reply is in). */
    static Object field(Object screen, String name) {
        try {
            // getDeclaredField looks only at the screen's own class, so a field declared in a
            // superclass throws and ends up as IllegalStateException.
            java.lang.reflect.Field f = screen.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** 切换角色 on FirstPageActivity (the Mine tab's title-bar left opens it). */
    static void switchRole(int roleView) {
        Activity page = Robolectric.buildActivity(FirstPageActivity.class).setup().get();
        page.findViewById(roleView).performClick();
        // A new page is started once the role switch has been accepted, so the wait ends only
        // after the switch.
        Jobs.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
    }

    /** Taps a photo tile, chooses 相册 in the popup and returns a picture from the picker. */
    static void pick(Activity activity, int tile) {
        // Both permissions are granted up front so the tile opens its popup instead of asking for
        // permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(tile).performClick();
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pickerCall = shadowOf(activity).getNextStartedActivityForResult();
        // Fails here if 相册 launched anything other than the photo picker.
        assertEquals(PhotoPickerActivity.class.getName(), pickerCall.intent.getComponent().getClassName());
        // A fresh file name per call keeps the positive and negative picks from sharing a path.
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Replies with the picker's own result code and URL extra, the pair the screen checks for.
        shadowOf(activity).receiveResult(pickerCall.intent, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, photo.getPath()));
        // Two seconds of main-looper time let the screen act on the returned picture before the
        // caller goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the search screen the caller asked for, taps its first entry and hands the choice back. */
    static String chooseFirst(Activity caller) {
        // Takes the search launch the caller made for a result, so the caller must have tapped its
        // search row just before.
        ShadowActivity.IntentForResult search = shadowOf(caller).getNextStartedActivityForResult();
        ActivityController<SearchLawFirmActivity> screen = Robolectric.buildActivity(SearchLawFirmActivity.class, search.intent).setup();
        android.support.v7.widget.RecyclerView list = screen.get().findViewById(R.id.rvFirm);
        // Both counts must be above zero: the adapter holding data is not enough until a row is
        // laid out to read and tap.
        Jobs.waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.tvName)).getText().toString();
        list.getChildAt(0).findViewById(R.id.layoutTop).performClick();
        // Picking a row finishes the search screen at once, with the choice set as its result.
        assertTrue(screen.get().isFinishing());
        shadowOf(caller).receiveResult(search.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        return name;
    }

    /** Taps submit until the uploads are back and the next screen starts (the user's retry). */
    private static Intent submitUntilStarted(Activity activity, int submit) {
        // Up to 50 attempts with settle(100) between them; if none starts a screen, the error
        // carries the latest toast to show why.
        for (int i = 0; i < 50; i++) {
            activity.findViewById(submit).performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Jobs.settle(100);
        }
        throw new AssertionError("not submitted: " + ShadowToast.getTextOfLatestToast());
    }

    /** A call to the server as the signed-in user (or anonymous); returns content. */
    static JsonObject api(String pathAndQuery) {
        // Every call is a POST with an empty body, carrying the stored access_token in the token
        // header.
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + ServerRunner.server().port() + "/" + pathAndQuery)
                .header("token", SPUtils.getString(app(), "access_token"))
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
            // A reply without content fails here, and the message holds the whole reply.
            assertNotNull(reply.toString(), reply.get("content"));
            // An object in content is returned by itself; a content of any other kind returns the
            // whole reply, which callers only search as text.
            return reply.get("content").isJsonObject() ? reply.getAsJsonObject("content") : reply;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
