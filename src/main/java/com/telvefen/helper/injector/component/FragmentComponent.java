/*
 * Dagger component for fragment-level injection. It takes AppComponent as a dependency and
 * FragmentModule as its module, and is bound to FragmentScope, so each FragmentScope binding has
 * one instance per built component. Each inject method fills the @Inject members of one fragment
 * class.
 */
package com.telvefen.helper.injector.component;

import android.app.Activity;

import com.telvefen.helper.injector.module.FragmentModule;
import com.telvefen.helper.injector.scope.FragmentScope;
import com.telvefen.helper.ui.lawyer.fragment.LawyerListFragment;
import com.telvefen.helper.ui.main.fragment.HomeFragment;
import com.telvefen.helper.ui.main.fragment.LawyerFragment;
import com.telvefen.helper.ui.message.fragment.MessageListFragment;
import com.telvefen.helper.ui.mine.fragment.CaseDetailFragment;
import com.telvefen.helper.ui.mine.fragment.LawCaseDetailFragment;
import com.telvefen.helper.ui.mine.fragment.LawTextlFragment;
import com.telvefen.helper.ui.mine.fragment.LawyCaseFragment;
import com.telvefen.helper.ui.mine.fragment.MineFragment;
import com.telvefen.helper.ui.mine.fragment.ProofFragment;

import dagger.Component;

@FragmentScope
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {
    /**
     * Provision method. Dagger fails at compile time unless FragmentModule, or a provision method
     * on AppComponent, supplies an Activity.
     */
    Activity getActivity();

    /**
     * Members injection follows the declared parameter type, so a new fragment class needs its own
     * overload here.
     */
    void inject(LawyerListFragment fragment); //律师列表
    void inject(HomeFragment fragment); //首页
    void inject(LawyerFragment fragment);
    void inject(MessageListFragment fragment); //消息列表

    void inject(CaseDetailFragment fragment); //案件详情

    void inject(LawCaseDetailFragment fragment); //律师业务详情
    void inject(LawTextlFragment fragment); //法律文档
    void inject(LawyCaseFragment fragment); //律师案件
    void inject(MineFragment fragment); //我的
    void inject(ProofFragment fragment);

}
