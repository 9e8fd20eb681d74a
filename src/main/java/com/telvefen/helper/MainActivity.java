/*
 * Pairs each bottom RadioButton with a fragment through addTab, which gives them the same index in
 * `tabs` and `fragments`. showTab checks the buttons, hides the previous fragment and shows or
 * adds the new one in one transaction, then stores the index. Fragments are tagged "tab" plus
 * their index, so after the activity is recreated the fragment manager's existing instances are
 * reused instead of added a second time.
 */
package com.telvefen.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import com.telvefen.helper.app.Constants;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseBean;
import com.telvefen.helper.moder.bean.ColleageBean;
import com.telvefen.helper.moder.bean.GoodsDetailBean;
import com.telvefen.helper.moder.bean.MineConsultBean;
import com.telvefen.helper.presenter.MainPresenter;
import com.telvefen.helper.presenter.contract.HomeContract;
import com.telvefen.helper.ui.lawyer.fragment.LawyerListFragment;
import com.telvefen.helper.ui.main.fragment.HomeFragment;
import com.telvefen.helper.ui.main.fragment.LawyerFragment;
import com.telvefen.helper.ui.message.fragment.MessageListFragment;
import com.telvefen.helper.ui.mine.fragment.MineFragment;
import com.telvefen.helper.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen with the bottom tabs. role_lawyer 1 (client) gets 首页/律师/消息/我的; roles 2 to 4
 * (lawyer, law firm, organisation) get their work board, 消息 and 我的. It opens on the
 * "currentIndex" extra, else on the last tab stored under Constants.CurrentIndex.
 */
public class MainActivity extends BaseActivity<MainPresenter> implements HomeContract.View {

    /**
     * ARGB label colours for the checked and unchecked tab.
     */
    private static final int TAB_ON = 0xFF2E82FF;
    private static final int TAB_OFF = 0xFF999999;

    private final List<RadioButton> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * -1 means no tab shown yet; showTab then hides every fragment already added, such as ones the
     * system restored.
     */
    private int currentIndex = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        RadioButton rbHome = findViewById(R.id.rb_main_home);
        RadioButton rbLawyer = findViewById(R.id.rb_main_lawyer);
        RadioButton rbMessage = findViewById(R.id.rb_main_message);
        RadioButton rbMine = findViewById(R.id.rb_main_mine);
        int role = SPUtils.getInt(this, Constants.Role_lawyer);
        // Any other stored role gives the client layout with four tabs.
        if (role == 2 || role == 3 || role == 4) {
            rbLawyer.setVisibility(View.GONE);
            // For these roles the tabs are home 0, 消息 1, 我的 2; for clients 消息 is 2 and 我的 3, so a
            // stored index can name a different tab after a role change.
            addTab(rbHome, new LawyerFragment());
        } else {
            addTab(rbHome, HomeFragment.newInstance(""));
            addTab(rbLawyer, new LawyerListFragment());
        }
        addTab(rbMessage, new MessageListFragment());
        addTab(rbMine, new MineFragment());

        int index = getIntent().getIntExtra("currentIndex", SPUtils.getInt(this, Constants.CurrentIndex));
        // Out-of-range indexes fall back to 0: a stored 3 from the four-tab layout opens tab 0
        // when only three tabs exist.
        showTab(index >= 0 && index < tabs.size() ? index : 0);
    }

    private void addTab(RadioButton tab, Fragment fragment) {
        // Captured for the listener; it is the position in both lists.
        final int index = tabs.size();
        tabs.add(tab);
        // Matches the tag showTab adds with.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + index);
        fragments.add(restored != null ? restored : fragment);
        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already-selected HomeFragment tab calls getSmooth; showTab then only
                // refreshes the buttons.
                if (index == currentIndex && fragments.get(index) instanceof HomeFragment) {
                    ((HomeFragment) fragments.get(index)).getSmooth();
                }
                showTab(index);
            }
        });
    }

    /**
     * Shows the tab's fragment, adding it on first use, and hides the one shown before.
     */
    public void showTab(int index) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setChecked(i == index);
            tabs.get(i).setTextColor(i == index ? TAB_ON : TAB_OFF);
        }
        // Reselecting updates the buttons but leaves fragments and the stored index as they are.
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            ft.hide(fragments.get(currentIndex));
        } else {
            for (Fragment other : fragments) {
                if (other.isAdded()) {
                    ft.hide(other);
                }
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fl_main_content, fragment, "tab" + index);
        }
        // Allows committing after state is saved, at the cost that this change may be lost if the
        // activity is later restored.
        ft.commitAllowingStateLoss();
        currentIndex = index;
        // Becomes the starting tab next time no "currentIndex" extra is given.
        SPUtils.putInt(this, Constants.CurrentIndex, index);
    }

    /**
     * These HomeContract.View callbacks are left empty, so presenter results are ignored on this
     * screen.
     */
    @Override
    public void showContent(GoodsDetailBean bean) {

    }

    @Override
    public void showString(BaseBean<String> bean) {

    }

    @Override
    public void showContent(ColleageBean bean) {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showData(BaseBean<MineConsultBean> bean) {

    }
}
