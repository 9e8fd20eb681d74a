package com.telvefen.helper.jobs;

import static com.telvefen.helper.jobs.CertificationTest.api;
import static com.telvefen.helper.jobs.CertificationTest.mineTab;
import static com.telvefen.helper.jobs.CertificationTest.realNameVerified;
import static com.telvefen.helper.jobs.CertificationTest.switchRole;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.telvefen.helper.Jobs;
import com.telvefen.helper.R;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.ui.mine.activity.BalanceDetailActivity;
import com.telvefen.helper.ui.mine.activity.MineWalletActivity;
import com.telvefen.helper.ui.mine.activity.TiXianActivity;
import com.telvefen.helper.ui.mine.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Section J of the job list: the lawyer's wallet. No payment channel pays in, so the balance is 0. */
@RunWith(ServerRunner.class)
public class WalletTest {

    /** Job 61: 我的余额 shows the balance; withdrawing it all needs a bank, and an empty wallet pays nothing out. */
    @Test
    public void emptyWalletShowsZeroAndPaysNothingOut() {
        realNameVerified("13800006101");
        switchRole(R.id.tv_2);
        MineFragment mine = mineTab();
        mine.getView().findViewById(R.id.layout_balan).performClick();
        Intent open = shadowOf(mine.getActivity()).getNextStartedActivity();
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class, open).setup().get();
        TextView money = wallet.findViewById(R.id.tvMoney);
        Jobs.waitFor(() -> money.getText().length() > 0);
        assertEquals("0.00", money.getText().toString());

        wallet.findViewById(R.id.rbTixian).performClick();
        TiXianActivity cash = Robolectric.buildActivity(TiXianActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertEquals("0.00", ((TextView) cash.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("张三", ((TextView) cash.findViewById(R.id.tvName)).getText().toString());
        cash.findViewById(R.id.rbTixian).performClick();
        assertEquals("发卡银行不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.etBank)).setText("中国银行");
        ((EditText) cash.findViewById(R.id.etBankNo)).setText("6216610200016587010");
        Jobs.settle(300);
        cash.findViewById(R.id.rbTixian).performClick();
        Jobs.settle(1500);
        assertFalse("the refused withdrawal keeps the form open", cash.isFinishing());

        wallet.findViewById(R.id.tvRecord).performClick();
        BalanceDetailActivity record = Robolectric.buildActivity(BalanceDetailActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        assertEquals("提现明细", ((TextView) record.findViewById(R.id.tv_home_title)).getText().toString());
        Jobs.settle(1000);
        assertEquals(0, ((RecyclerView) record.findViewById(R.id.rvDetail)).getAdapter().getItemCount());
        assertEquals(0, api("api/v1/cash/query").getAsJsonArray("records").size());
    }
}
