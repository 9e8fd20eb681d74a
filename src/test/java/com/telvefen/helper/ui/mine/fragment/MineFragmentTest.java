/*
 * Exercises MineFragment inside MainActivity opened from the splash screen. One test taps views by
 * raw id and checks each reaches its own action. The other sets the preferences a signed-out
 * law-firm admin keeps and checks that the picture row opens nothing.
 */
package com.telvefen.helper.ui.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.telvefen.helper.Jobs;
import com.telvefen.helper.R;
import com.telvefen.helper.MainActivity;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.ui.main.activity.WebActivity;
import com.telvefen.helper.ui.mine.activity.ImgPicActivity;
import com.telvefen.helper.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(ServerRunner.class)
public class MineFragmentTest {

    /** The @OnClick list names its views by number: those numbers reach their cases. */
    @Test
    public void numberedClicksReachTheirCases() {
        ActivityController<MainActivity> main = Jobs.openMainFromSplash();
        // The fourth tab holds the Mine fragment here.
        Jobs.tabs(main.get()).get(3).performClick();
        Jobs.settle(300);
        MineFragment mine = (MineFragment) Jobs.shownFragment(main.get());

        // The view is found by the raw id from the @OnClick list; this one must open WebActivity.
        mine.getView().findViewById(2131297215).performClick();
        assertEquals(WebActivity.class.getName(),
                shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        Jobs.settle(100);

        // This raw id must open the hotline dialog, whose message starts with 客服热线.
        mine.getView().findViewById(2131296830).performClick();
        AlertDialog hotline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(hotline.isShowing());
        assertTrue(((TextView) hotline.findViewById(android.R.id.message)).getText().toString().startsWith("客服热线"));
    }

    /** A law-firm admin who signed out (退出 keeps the role and firm id) taps 机构图片: no details, no crash. */
    @Test
    public void signedOutFirmTapsPictures() {
        // The role and agency id that remain after signing out; no login follows.
        SPUtils.putInt(RuntimeEnvironment.getApplication(), "role_lawyer", 3);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "agencyId", "a1");
        ActivityController<MainActivity> main = Jobs.openMainFromSplash();
        // The Mine tab is taken as the last tab, whatever the tab count.
        Jobs.tabs(main.get()).get(Jobs.tabs(main.get()).size() - 1).performClick();
        Jobs.settle(300);
        MineFragment mine = (MineFragment) Jobs.shownFragment(main.get());
        mine.getView().findViewById(R.id.layoutPic).performClick();
        // Every started Intent is read; the sign-in screen may be among them, but the picture
        // screen must not be.
        for (Intent i; (i = shadowOf(main.get()).getNextStartedActivity()) != null; ) { // the sign-in screen may open
            assertNotEquals(ImgPicActivity.class.getName(), i.getComponent().getClassName());
        }
    }
}
