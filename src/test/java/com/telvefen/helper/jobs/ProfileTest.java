/*
 * Drives the Mine tab's profile screens end to end against ServerRunner's server. Each test signs
 * a user in through Jobs, taps a row, takes the Intent that tap started with AccountTest.next,
 * builds that screen with Robolectric from the Intent, acts on its views and waits for the success
 * toast. Outcomes are then read back from the server with detail(), which sends the access token
 * saved at login, so every check follows a login. Each test signs in with its own phone number.
 * The pick and photograph helpers feed picture results back through ShadowActivity.receiveResult
 * in place of a real picker or camera.
 */
package com.telvefen.helper.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvefen.helper.Jobs;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.ui.mine.activity.AddSuggestActivity;
import com.telvefen.helper.ui.mine.activity.ImageEnlargeActivity;
import com.telvefen.helper.ui.mine.activity.ImgPicActivity;
import com.telvefen.helper.ui.mine.activity.LawyFirmAuthenActivity;
import com.telvefen.helper.ui.mine.activity.MineinfoActivity;
import com.telvefen.helper.ui.mine.activity.NameAuthenActivity;
import com.telvefen.helper.ui.mine.activity.NikeNameActivity;
import com.telvefen.helper.ui.mine.activity.SignatureActivity;
import com.telvefen.helper.ui.mine.fragment.MineFragment;
import com.telvefen.helper.util.SPUtils;
import com.telvefen.helper.widget.photoPicker.PhotoPickerActivity;
import com.wildma.idcardcamera.camera.IDCardCameraActivity;
import com.SuperKotlin.pictureviewer.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/** The Mine tab, personal data, signature, seal and suggestions. */
@RunWith(ServerRunner.class)
public class ProfileTest {

    /** The Mine tab shows the nickname and the real-name state the server holds. */
    @Test
    public void dashboardShowsNicknameAndRealName() {
        CertificationTest.realNameVerified("13800000111");
        MineFragment mine = CertificationTest.mineTab();
        // The label arrives only after the server replies, so it is polled; once it shows, the
        // nickname is already on screen and the next check does not race the reply.
        Jobs.waitFor(() -> Jobs.shownTexts(mine.getActivity()).contains("已实名"));
        // The expected nickname ends in 0111, the last four digits of the phone verified above.
        assertTrue(Jobs.shownTexts(mine.getActivity()).contains("用户0111"));
        assertEquals("我的(当事人端)", ((TextView) mine.getView().findViewById(R.id.tv_home_title)).getText().toString());
    }

    /** 个人资料 → 昵称, saved; the profile screen shows the new name. */
    @Test
    public void nicknameIsChanged() {
        Jobs.login("13800000112");
        Activity info = personalInfo();
        info.findViewById(R.id.layout_nick).performClick();
        // The Intent is reused to build the screen, so the nickname screen gets the same extras
        // the app passed it.
        Intent toNick = AccountTest.next(info, NikeNameActivity.class);
        Activity nick = Robolectric.buildActivity(NikeNameActivity.class, toNick).setup().get();
        ((EditText) nick.findViewById(R.id.et_nick)).setText("老王");
        nick.findViewById(R.id.layoutNick).performClick();
        Jobs.waitFor(() -> "昵称修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The nickname screen must close itself once the save succeeds.
        assertTrue(nick.isFinishing());
        // Built without an Intent, this screen loads the details again, so the new name here
        // proves the server kept it.
        Activity again = Robolectric.buildActivity(MineinfoActivity.class).setup().get();
        Jobs.waitFor(() -> "老王".equals(((TextView) again.findViewById(R.id.tv_username)).getText().toString()));
    }

    /** 个人资料 → 头像, a picture from the album is uploaded and becomes the head picture. */
    @Test
    public void avatarIsUploaded() {
        Jobs.login("13800000113");
        Activity info = personalInfo();
        info.findViewById(R.id.layout_head).performClick();
        Intent toHead = AccountTest.next(info, ImageEnlargeActivity.class);
        Activity head = Robolectric.buildActivity(ImageEnlargeActivity.class, toHead).setup().get();
        Jobs.settle(500);
        pick(head, R.id.id_iv_right);
        Jobs.waitFor(() -> "个人头像修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The stored head picture path must lie under person/avatar/, which shows the upload
        // reached the server and was saved as the avatar.
        assertTrue(detail().get("headPic").getAsString().contains("person/avatar/"));
    }

    /** A verified user picks a region and types the street; 地址修改成功. */
    @Test
    public void addressIsSaved() {
        CertificationTest.realNameVerified("13800000114");
        Activity info = personalInfo();
        // The address row may not open its picker at once, so each poll runs two seconds of the
        // main looper, taps again and stops once a dialog is showing.
        Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            info.findViewById(R.id.layout_address).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // clickText searches the dialog's views for the 确定 label, and the assertion fails if no
        // view carries it.
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        String region = ((TextView) info.findViewById(R.id.tvCompany)).getText().toString();
        // The chosen region is shown joined by "-", so a value such as "A-B-C" splits into three
        // parts; two or more prove a region was filled in.
        assertTrue(region, region.split("-").length >= 2);
        ((EditText) info.findViewById(R.id.etDetail)).setText("文化路1号");
        // Idling lets the typed street reach the screen before the confirm tap reads it.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.layoutConfrim).performClick();
        Jobs.waitFor(() -> "地址修改成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The server must keep the region text exactly as the screen showed it, and the street
        // separately.
        assertEquals(region, detail().get("addStr").getAsString());
        assertEquals("文化路1号", detail().get("address").getAsString());
    }

    /**
     * 机构入驻 while 未实名 → both card sides photographed and uploaded, the form typed (no OCR),
     * then the organisation form opens; approved, 已实名. Another user's certified ID number is refused
     * with the server's message.
     */
    @Test
    public void realNameIsVerified() {
        String phone = "13800000115";
        // A second, already verified user holds this ID number, so typing it below must be
        // refused.
        CertificationTest.realNameVerified("13800002020"); // 330782199001012020
        Jobs.login(phone);
        MineFragment mine = CertificationTest.mineTab();
        // For a user who is not verified, this row leads to the real-name screen.
        mine.getView().findViewById(R.id.layout_any).performClick();
        Intent toAuth = AccountTest.next(mine.getActivity(), NameAuthenActivity.class);
        Activity auth = Robolectric.buildActivity(NameAuthenActivity.class, toAuth).setup().get();
        Jobs.settle(500);
        // Both card sides are photographed first; each call waits until its upload has finished.
        photograph(auth, R.id.layoutPositive);
        photograph(auth, R.id.layoutNegative);
        Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            auth.findViewById(R.id.layout_address).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        shadowOf(Looper.getMainLooper()).idle();
        // The start-day picker is closed with its finish button, accepting whatever date it shows.
        auth.findViewById(R.id.etStartDay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pairs of view id name and text; the loop below resolves each name with getIdentifier and
        // fills that field.
        String[][] typed = {{"et_household", "汉"}, {"etDetail", "文化路2号"}, {"etName", "李四"}, {"etSex", "男"},
                {"etCD", "110105199001010117"}, {"et_year", "1990-01-01"}, {"et_address", "北京市朝阳区"}};
        for (String[] t : typed) {
            ((EditText) auth.findViewById(auth.getResources().getIdentifier(t[0], "id", auth.getPackageName()))).setText(t[1]);
        }
        ((EditText) auth.findViewById(R.id.etCD)).setText("330782199001012020");
        // First submit, with the ID number the other user holds; the server's refusal text must
        // come back as the toast.
        auth.findViewById(R.id.tv_comfirm).performClick();
        Jobs.waitFor(() -> "该身份证已被认证".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) auth.findViewById(R.id.etCD)).setText("110105199001010117");
        auth.findViewById(R.id.tv_comfirm).performClick();
        Jobs.waitFor(() -> "个人身份认证成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After success the app moves on to the organisation form, taken from the Intent the
        // real-name screen started.
        Activity form = Robolectric.buildActivity(LawyFirmAuthenActivity.class, AccountTest.next(auth, LawyFirmAuthenActivity.class)).setup().get();
        assertEquals("机构入驻", ((TextView) form.findViewById(R.id.tv_home_title)).getText().toString());
        assertTrue(detail().get("idcardZ").getAsString().contains("person/card/"));
        assertTrue(detail().get("idcardF").getAsString().contains("person/card/"));
        // The real-name request is approved on the server; a freshly built Mine tab must then show
        // 已实名.
        Jobs.review("real", phone, true);
        MineFragment again = CertificationTest.mineTab();
        Jobs.waitFor(() -> Jobs.shownTexts(again.getActivity()).contains("已实名"));
    }

    /** 我的签名, drawn and confirmed, becomes the user's signature; reopened and confirmed as shown, it stays. */
    @Test
    public void signatureIsSaved() {
        Jobs.login("13800000116");
        MineFragment mine = CertificationTest.mineTab();
        mine.getView().findViewById(R.id.layoutSign).performClick();
        Intent toSign = AccountTest.next(mine.getActivity(), SignatureActivity.class);
        Activity sign = Robolectric.buildActivity(SignatureActivity.class, toSign).setup().get();
        Jobs.settle(500);
        View pad = sign.findViewById(R.id.signView);
        // Gives the pad a 300x200 area so the stroke points from (10,10) to (120,70) fall inside
        // it.
        pad.layout(0, 0, 300, 200);
        long t = SystemClock.uptimeMillis();
        // One down-move-up sequence draws a single stroke.
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 120, 70, 0));
        // Confirm is retried after two seconds of looper time until the 签名成功 toast appears.
        Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            sign.findViewById(R.id.tvConfirm).performClick();
            Jobs.settle(200);
            return "签名成功!".equals(ShadowToast.getTextOfLatestToast());
        });
        assertTrue(detail().get("qm").getAsString().contains("person/sign/"));
        // The saved path is kept to check that confirming again without drawing leaves it as it
        // is.
        String qm = detail().get("qm").getAsString();
        Activity again = Robolectric.buildActivity(SignatureActivity.class, toSign).setup().get();
        // The reopened screen shows the saved signature in ivQm once it has loaded.
        Jobs.waitFor(() -> again.findViewById(R.id.ivQm).getVisibility() == View.VISIBLE);
        Jobs.settle(1600);
        again.findViewById(R.id.tvConfirm).performClick();
        Jobs.waitFor(again::isFinishing);
        // Confirming the shown signature must not replace the stored one.
        assertEquals(qm, detail().get("qm").getAsString());
    }

    /** An organisation admin, then a law-firm admin, uploads the seal from 公章; reopened, the screen shows it. */
    @Test
    public void organisationSealIsUploaded() {
        // Organisation admin: agency type 2, user type Organization, approved as org.
        sealIsUploaded("13800000117", "2", "Organization", "org");
        // Law-firm admin: agency type 1, user type LawFirm, approved as lawFirm, under a second
        // phone.
        sealIsUploaded("13800000217", "1", "LawFirm", "lawFirm");
    }

    private static void sealIsUploaded(String phone, String type, String userType, String kind) {
        // Registers the agency through the API before the app is used; the reply's content is the
        // new agency id.
        String token = CaseApi.signIn(phone, userType);
        String orgId = CaseApi.call(token, "api/v1/agency/edit?type=" + type + "&agencyName=城东援助中心&manager=陈援", null)
                .get("content").getAsString();
        // The agency request is approved so its admin may upload the seal.
        Jobs.review(kind, phone, true);
        // The stored user type makes the app treat the next login as that kind of admin.
        SPUtils.putString(RuntimeEnvironment.getApplication(), "user_type", userType);
        Jobs.login(phone);
        MineFragment mine = CertificationTest.mineTab();
        mine.getView().findViewById(R.id.layoutPic).performClick();
        Intent toSeal = AccountTest.next(mine.getActivity(), ImgPicActivity.class);
        // The seal screen must be opened for the agency created above.
        assertEquals(orgId, toSeal.getStringExtra("orgId"));
        Activity seal = Robolectric.buildActivity(ImgPicActivity.class, toSeal).setup().get();
        Jobs.settle(1600);
        pick(seal, R.id.ivQm);
        Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            seal.findViewById(R.id.tvConfirm).performClick();
            Jobs.settle(300);
            return "上传成功!".equals(ShadowToast.getTextOfLatestToast());
        });
        // The stored seal path must lie under person/gongz/.
        assertTrue(detail().get("qmPic").getAsString().contains("person/gongz/"));
        // A reopened seal screen must load the uploaded picture into ivQm.
        ImageView reopened = Robolectric.buildActivity(ImgPicActivity.class, toSeal).setup().get().findViewById(R.id.ivQm);
        Jobs.waitFor(() -> reopened.getDrawable() != null);
    }

    /** 投诉建议 from the Mine tab is sent; a photo can be deleted before its upload answers. */
    @Test
    public void suggestionIsSent() throws Exception {
        Jobs.login("13800000118");
        MineFragment mine = CertificationTest.mineTab();
        mine.getView().findViewById(R.id.layout_7).performClick();
        Intent toAdvise = AccountTest.next(mine.getActivity(), AddSuggestActivity.class);
        Activity advise = Robolectric.buildActivity(AddSuggestActivity.class, toAdvise).setup().get();
        ((EditText) advise.findViewById(R.id.etDes)).setText("希望增加夜间咨询");
        // EvidenceTest.holdUploads keeps the photo's upload from answering, so the delete below
        // happens while the upload is still pending.
        EvidenceTest.holdUploads(advise);
        pick(advise, R.id.layoutAdd);
        RecyclerView photos = advise.findViewById(R.id.rvProof);
        // Deletes the picked photo from its tile while its upload is still pending.
        photos.getChildAt(0).findViewById(R.id.iv_delete1).performClick();
        // After the delete the list is back to one item, although the upload never answered.
        assertEquals(1, photos.getAdapter().getItemCount());
        Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            advise.findViewById(R.id.tvNext).performClick();
            Jobs.settle(300);
            return "您的建议已投诉成功!".equals(ShadowToast.getTextOfLatestToast());
        });
        // Sending the suggestion closes the screen.
        assertTrue(advise.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Mine tab → head row → 个人资料, with the personal details in. */
    private static Activity personalInfo() {
        MineFragment mine = CertificationTest.mineTab();
        mine.getView().findViewById(R.id.layoutHead).performClick();
        Intent toInfo = AccountTest.next(mine.getActivity(), MineinfoActivity.class);
        Activity info = Robolectric.buildActivity(MineinfoActivity.class, toInfo).setup().get();
        // An empty name means the personal details have not arrived yet, so the caller gets the
        // screen only once they are filled in.
        Jobs.waitFor(() -> ((TextView) info.findViewById(R.id.tv_username)).getText().length() > 0);
        return info;
    }

    /** Taps a photo tile, chooses 相册 in the popup and returns a picture (a 1x1 PNG) from the picker. */
    private static void pick(Activity activity, int tile) {
        // With both permissions granted, the tile tap goes straight to its popup instead of asking
        // for them.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        activity.findViewById(tile).performClick();
        // Chooses the album option in the popup, which starts the picker for a result.
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_album).performClick();
        // The request is kept so the result can be delivered against that same request.
        ShadowActivity.IntentForResult call = shadowOf(activity).getNextStartedActivityForResult();
        // nanoTime makes each file name distinct, so repeated picks in one test do not overwrite
        // one another.
        File photo = new File(activity.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNgAAAAAgABSK+kcQAAAABJRU5ErkJggg=="));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Answers the picker request with PHONT_PICKER_RESULT and the file path under URL, the
        // form the screen reads.
        shadowOf(activity).receiveResult(call.intent, PhotoPickerActivity.PHONT_PICKER_RESULT,
                new Intent().putExtra(PhotoPickerActivity.URL, photo.getPath()));
        // Gives the screen two seconds of looper time to take the picture and start its upload.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Photographs one card side with the camera and waits for its upload (a tap then shows the photo). */
    private static void photograph(Activity auth, int side) {
        // The started-activity queues are emptied first, so the next result request taken is the
        // one this tap starts.
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(auth).getNextStartedActivity() != null | shadowOf(auth).getNextStartedActivityForResult() != null) ;
        auth.findViewById(side).performClick();
        ShadowActivity.IntentForResult call = shadowOf(auth).getNextStartedActivityForResult();
        // The camera screen is really built from the request; whatever result it sets during setup
        // is handed back to the real-name screen.
        Activity camera = Robolectric.buildActivity(IDCardCameraActivity.class, call.intent).setup().get();
        shadowOf(auth).receiveResult(call.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The photo counts as uploaded once tapping the side opens ImagePagerActivity; each poll
        // taps again and reads every started Intent.
        Jobs.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            auth.findViewById(side).performClick();
            boolean shown = false;
            for (Intent i; (i = shadowOf(auth).getNextStartedActivity()) != null; ) {
                shown |= ImagePagerActivity.class.getName().equals(i.getComponent().getClassName());
            }
            return shown;
        });
    }

    /**
     * Depth-first search for the first TextView whose text equals text; it clicks that view,
     * returns the click's result and stops there, and returns false if no view matches.
     */
    private static boolean clickText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The current user's details from the server's personalDetail call, using the token from the
     * last login.
     */
    private static JsonObject detail() {
        return CaseApi.call(token(), "api/v1/user/personalDetail", null).getAsJsonObject("content");
    }

    private static String token() {
        // The token that login saved under access_token.
        return SPUtils.getString(RuntimeEnvironment.getApplication(), "access_token");
    }
}
