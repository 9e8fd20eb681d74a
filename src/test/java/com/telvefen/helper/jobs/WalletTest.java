/*
 * Checks the lawyer's wallet end to end. A case is created and judged through CaseApi so the
 * server pays its lawyer the subsidy. The test then signs in, switches role, opens the wallet from
 * the Mine tab and withdraws through TiXianActivity, checking the bank-name rule on the way.
 * Finally it reopens the balance and the withdrawal record.
 */
package com.telvefen.helper.jobs;

import static com.telvefen.helper.jobs.CertificationTest.mineTab;
import static com.telvefen.helper.jobs.CertificationTest.switchRole;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The lawyer's wallet. */
@RunWith(ServerRunner.class)
public class WalletTest {

    /**
     * A case taken to judgement pays its lawyer the subsidy; 我的余额 shows it, and a
     * withdrawal of it, which needs a bank, empties the wallet and is listed under 提现明细.
     */
    @Test
    public void subsidyShowsAndIsWithdrawn() {
        String phone = "13800006101";
        String caseId = CaseApi.lawyerCase(phone);
        // Judging the case with an accept date makes the server pay the subsidy, which the wallet
        // must then show as 500.00.
        CaseApi.call(CaseApi.signIn(phone, "Lawyer"), "api/v1/case/pj?id=" + caseId + "&acceptDate=2020-06-01", null);
        Jobs.openMainFromSplash();
        Jobs.login(phone);
        // The role is switched with the tv_2 option before the Mine tab is opened.
        switchRole(R.id.tv_2);
        MineFragment mine = mineTab();
        mine.getView().findViewById(R.id.layout_balan).performClick();
        Intent open = shadowOf(mine.getActivity()).getNextStartedActivity();
        // The controller is kept so the wallet can be paused and resumed after the withdrawal.
        ActivityController<MineWalletActivity> wallet = Robolectric.buildActivity(MineWalletActivity.class, open).setup();
        TextView money = wallet.get().findViewById(R.id.tvMoney);
        Jobs.waitFor(() -> "500.00".equals(money.getText().toString()));

        wallet.get().findViewById(R.id.rbTixian).performClick();
        TiXianActivity cash = Robolectric.buildActivity(TiXianActivity.class, shadowOf(wallet.get()).getNextStartedActivity()).setup().get();
        assertEquals("500.00", ((TextView) cash.findViewById(R.id.tvMoney)).getText().toString());
        assertEquals("张律", ((TextView) cash.findViewById(R.id.tvName)).getText().toString());
        cash.findViewById(R.id.rbTixian).performClick();
        // The first tap, with no bank entered, must be refused with the bank toast, so the
        // withdrawal is checked before it is sent.
        assertEquals("发卡银行不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.etBank)).setText("中国银行");
        ((EditText) cash.findViewById(R.id.etBankNo)).setText("6216610200016587010");
        Jobs.settle(1600);
        cash.findViewById(R.id.rbTixian).performClick();
        // A successful withdrawal closes the withdrawal screen.
        Jobs.waitFor(cash::isFinishing);

        // Pausing and resuming makes the wallet load its balance again, which must now read 0.00.
        wallet.pause().resume();
        Jobs.waitFor(() -> "0.00".equals(money.getText().toString()));
        wallet.get().findViewById(R.id.tvRecord).performClick();
        BalanceDetailActivity record = Robolectric.buildActivity(BalanceDetailActivity.class, shadowOf(wallet.get()).getNextStartedActivity()).setup().get();
        assertEquals("提现明细", ((TextView) record.findViewById(R.id.tv_home_title)).getText().toString());
        // The record lists the 500.00 withdrawal.
        Jobs.waitFor(() -> Jobs.shownTexts(record).contains("500.00"));
    }
}
