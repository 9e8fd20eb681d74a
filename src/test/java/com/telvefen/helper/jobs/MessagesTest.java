/*
 * Exercises the 消息 tab and app sharing under Robolectric. The notice test has the server approve a
 * real-name check, opens MainActivity from the splash screen, switches tabs and waits for the
 * first row. The share test registers WeChat with the package manager, taps 分享, finds the intent
 * sent to WeChat, rebuilds the request from its extras and answers through WXEntryActivity.
 */
package com.telvefen.helper.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.telvefen.helper.Jobs;
import com.telvefen.helper.MainActivity;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.ui.message.fragment.MessageListFragment;
import com.telvefen.helper.ui.mine.fragment.MineFragment;
import com.telvefen.helper.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** The 消息 tab and sharing the app from the Mine tab. */
@RunWith(ServerRunner.class)
public class MessagesTest {

    /** The server's notice of an approved real-name check shows on the 消息 tab with its date. */
    @Test
    public void messageTabListsANotice() {
        String phone = "13800000119";
        CertificationTest.realNameVerified(phone);
        MainActivity main = Jobs.openMainFromSplash().get();
        main.findViewById(R.id.rb_main_message).performClick();
        Jobs.settle(100);
        // The list lives in the fragment now shown by MainActivity, so it is looked up only after
        // the tab click and settle.
        RecyclerView list = ((MessageListFragment) Jobs.shownFragment(main)).getView().findViewById(R.id.rvMessage);
        Jobs.waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("实名认证", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("实名认证已通过", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());
        // The row's time is expected as today's date in ISO form, e.g. 2024-05-01 style
        // year-month-day.
        assertEquals(LocalDate.now().toString(), ((TextView) row.findViewById(R.id.tvTime)).getText().toString());
    }

    /** 分享 on the Mine tab sends the share to WeChat; WeChat's answer gives 分享成功. */
    @Test
    public void appIsSharedToWeChat() throws Exception {
        Jobs.login("13800000120");
        MineFragment mine = CertificationTest.mineTab();
        MainActivity main = (MainActivity) mine.getActivity();
        // Without WeChat registered in the package manager, the share click would have no WeChat
        // target to send to.
        Jobs.installWeChat(main.getPackageManager());
        mine.getView().findViewById(R.id.layoutShare).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        // Other activities may start first, so intents are taken in order until one addressed to
        // the com.tencent.mm package appears.
        while (!"com.tencent.mm".equals(sent.getComponent().getPackageName())) {
            sent = shadowOf(main).getNextStartedActivity();
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req(sent.getExtras());
        assertEquals("律事全", ((WXTextObject) req.message.mediaObject).text);
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // Copying the transaction ties the response to the request it answers before it is
        // delivered to WXEntryActivity.
        resp.transaction = req.transaction;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, Jobs.fromWeChat(WXEntryActivity.class, resp)).setup().get();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
