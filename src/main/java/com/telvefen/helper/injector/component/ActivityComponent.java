/*
 * Declares the activity-level Dagger component. Each inject overload asks Dagger to fill the
 * injected members of one concrete activity class, and getActivity exposes the component's
 * Activity binding. Dependencies come from ActivityModule plus the two bindings AppComponent
 * exposes, App and RetrofitHelper, because a component dependency shares only what its provision
 * methods return. The component is scoped, so scoped bindings from ActivityModule live as long as
 * one ActivityComponent instance. An instance must be built with an AppComponent before any inject
 * call, and an activity's injected members are unusable until its inject call returns.
 */
package com.telvefen.helper.injector.component;

import android.app.Activity;

import com.telvefen.helper.MainActivity;
import com.telvefen.helper.injector.module.ActivityModule;
import com.telvefen.helper.injector.scope.ActivityScope;
import com.telvefen.helper.ui.lawyer.activity.LawerComDetailActivity;
import com.telvefen.helper.ui.lawyer.activity.LawerDetailActivity;
import com.telvefen.helper.ui.lawyer.activity.LawyerListActivity;
import com.telvefen.helper.ui.lawyer.activity.MineMemoranActivity;
import com.telvefen.helper.ui.lawyer.activity.ScheduleDayActivity;
import com.telvefen.helper.ui.login.FirstPageActivity;
import com.telvefen.helper.ui.login.GuideActivity;
import com.telvefen.helper.ui.login.LoginActivity;
import com.telvefen.helper.ui.login.LoginCodeActivity;
import com.telvefen.helper.ui.login.SplashActivity;
import com.telvefen.helper.ui.login.VeriyCodeActivity;
import com.telvefen.helper.ui.main.activity.AddFamilyActivity;
import com.telvefen.helper.ui.main.activity.ApplyAddActivity;
import com.telvefen.helper.ui.main.activity.ApplyHelpActivity;
import com.telvefen.helper.ui.main.activity.AuthenSuccessActivity;
import com.telvefen.helper.ui.main.activity.CaseAppealActivity;
import com.telvefen.helper.ui.main.activity.CaseNextActivity;
import com.telvefen.helper.ui.main.activity.ConsultDetailActivity;
import com.telvefen.helper.ui.main.activity.ConsultListActivity;
import com.telvefen.helper.ui.main.activity.ConsultOnlineActivity;
import com.telvefen.helper.ui.main.activity.GoodsDetaiActivity;
import com.telvefen.helper.ui.main.activity.MineGuWenAddActivity;
import com.telvefen.helper.ui.main.activity.NoticeActivity;
import com.telvefen.helper.ui.main.activity.NoticePreviewActivity;
import com.telvefen.helper.ui.main.activity.PayHelpActivity;
import com.telvefen.helper.ui.main.activity.PrintActivity;
import com.telvefen.helper.ui.main.activity.ReceiveGoodsActivity;
import com.telvefen.helper.ui.main.activity.RouteFastActivity;
import com.telvefen.helper.ui.main.activity.RuleDetailActivity;
import com.telvefen.helper.ui.main.activity.SearchLawFirmActivity;
import com.telvefen.helper.ui.main.activity.SearchRuleActivity;
import com.telvefen.helper.ui.main.activity.SimpleAddFirmActivity;
import com.telvefen.helper.ui.main.activity.SuccessActivity;
import com.telvefen.helper.ui.main.activity.TransferActivity;
import com.telvefen.helper.ui.main.activity.WaitDeliverActivity;
import com.telvefen.helper.ui.main.activity.WebActivity;
import com.telvefen.helper.ui.mine.activity.AddProofActivity;
import com.telvefen.helper.ui.mine.activity.AddQuesActivity;
import com.telvefen.helper.ui.mine.activity.AddSuggestActivity;
import com.telvefen.helper.ui.mine.activity.AddTextActivity;
import com.telvefen.helper.ui.mine.activity.ApplyFaceSheetActivity;
import com.telvefen.helper.ui.mine.activity.BalanceDetailActivity;
import com.telvefen.helper.ui.mine.activity.CaseStatusActivity;
import com.telvefen.helper.ui.mine.activity.CheckColleageActivity;
import com.telvefen.helper.ui.mine.activity.CompanyAuthenActivity;
import com.telvefen.helper.ui.mine.activity.CompanyIntroActivity;
import com.telvefen.helper.ui.mine.activity.CoopDetailActivity;
import com.telvefen.helper.ui.mine.activity.CooperationActivity;
import com.telvefen.helper.ui.mine.activity.EditFreeActivity;
import com.telvefen.helper.ui.mine.activity.EstablishAddressActivity;
import com.telvefen.helper.ui.mine.activity.EvaluateActivity;
import com.telvefen.helper.ui.mine.activity.ExtendAccoutDetailActivity;
import com.telvefen.helper.ui.mine.activity.ExtendDetailActivity;
import com.telvefen.helper.ui.mine.activity.ExtendRouteActivity;
import com.telvefen.helper.ui.mine.activity.GroupListActivity;
import com.telvefen.helper.ui.mine.activity.HasPwdActivity;
import com.telvefen.helper.ui.mine.activity.HistoryLogisticsActivity;
import com.telvefen.helper.ui.mine.activity.ImageEnlargeActivity;
import com.telvefen.helper.ui.mine.activity.ImgPicActivity;
import com.telvefen.helper.ui.mine.activity.LawyFirmAuthenActivity;
import com.telvefen.helper.ui.mine.activity.LawyMineCaseActivity;
import com.telvefen.helper.ui.mine.activity.LawyerAuthenActivity;
import com.telvefen.helper.ui.mine.activity.LawyerAuthenNextActivity;
import com.telvefen.helper.ui.mine.activity.MineAccroActivity;
import com.telvefen.helper.ui.mine.activity.MineAddressActivity;
import com.telvefen.helper.ui.mine.activity.MineCaseDetailActivity;
import com.telvefen.helper.ui.mine.activity.MineCodeActivity;
import com.telvefen.helper.ui.mine.activity.MineColleagueActivity;
import com.telvefen.helper.ui.mine.activity.MineConsultActivity;
import com.telvefen.helper.ui.mine.activity.MineConsultDetailActivity;
import com.telvefen.helper.ui.mine.activity.MineLawCaseActivity;
import com.telvefen.helper.ui.mine.activity.MineLitigantActivity;
import com.telvefen.helper.ui.mine.activity.MineSetActivity;
import com.telvefen.helper.ui.mine.activity.MineWalletActivity;
import com.telvefen.helper.ui.mine.activity.MineinfoActivity;
import com.telvefen.helper.ui.mine.activity.ModifyPwdActivity;
import com.telvefen.helper.ui.mine.activity.NameAuthenActivity;
import com.telvefen.helper.ui.mine.activity.NikeNameActivity;
import com.telvefen.helper.ui.mine.activity.OnlineProductActivity;
import com.telvefen.helper.ui.mine.activity.PlaintiffAddActivity;
import com.telvefen.helper.ui.mine.activity.PlaintiffListActivity;
import com.telvefen.helper.ui.mine.activity.PlaintiffShowActivity;
import com.telvefen.helper.ui.mine.activity.ProofDetailActivity;
import com.telvefen.helper.ui.mine.activity.PwdCodeActivity;
import com.telvefen.helper.ui.mine.activity.QuestEditActivity;
import com.telvefen.helper.ui.mine.activity.ReceptionRecordActivity;
import com.telvefen.helper.ui.mine.activity.ReceptionReplyActivity;
import com.telvefen.helper.ui.mine.activity.RouteFinishActivity;
import com.telvefen.helper.ui.mine.activity.SearchDestinationActivity;
import com.telvefen.helper.ui.mine.activity.SelectAddressActivity;
import com.telvefen.helper.ui.mine.activity.SelectDotActivity;
import com.telvefen.helper.ui.mine.activity.SignatureActivity;
import com.telvefen.helper.ui.mine.activity.TextDetailActivity;
import com.telvefen.helper.ui.mine.activity.TextImgActivity;
import com.telvefen.helper.ui.mine.activity.TextMouldListActivity;
import com.telvefen.helper.ui.mine.activity.TextTypeAddActivity;
import com.telvefen.helper.ui.mine.activity.TiXianActivity;
import com.telvefen.helper.ui.mine.activity.ToExamineActivity;
import com.telvefen.helper.ui.mine.activity.WeiContractActivity;

import dagger.Component;

/**
 * ActivityScope must differ from the Singleton scope on AppComponent, because Dagger rejects a
 * scoped component whose dependency carries the same scope. Each built instance keeps its own
 * copies of ActivityScope bindings, so two activities share such an object only if they are
 * injected through the same component instance.
 */
@ActivityScope
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
    /**
     * Provision method for the Activity binding. AppComponent offers no Activity, so this binding
     * can only be satisfied from ActivityModule. Code that holds the component can read it here
     * without being injected itself.
     */
    Activity getActivity();

    /**
     * Dagger picks the overload by the argument's static type, so the caller must pass a reference
     * typed as MainActivity. Members declared in its superclasses are injected as well, because
     * members injection walks up the class hierarchy.
     */
    void inject(MainActivity mainActivity);

    /**
     * Each overload is independent, and their order in this interface has no effect. Declaring a
     * second inject for the same parameter type would be a duplicate method and fail to compile.
     */
    void inject(WebActivity webActivity);

    void inject(MineinfoActivity mineinfoActivity);

    void inject(FirstPageActivity firstPageActivity);

    void inject(GuideActivity guideActivity);

    void inject(MineSetActivity mineSetActivity);

    void inject(ReceiveGoodsActivity receiveGoodsActivity);

    /**
     * Every binding that any listed activity needs must resolve at compile time. One missing
     * binding makes the whole component fail to build, not just that activity's overload.
     */
    void inject(EvaluateActivity evaluateActivity);

    void inject(MineGuWenAddActivity mineGuWenAddActivity);

    void inject(NameAuthenActivity nameAuthenActivity);

    void inject(LawerDetailActivity lawerDetailActivity);

    void inject(BalanceDetailActivity balanceDetailActivity);

    void inject(ExtendAccoutDetailActivity extendAccoutDetailActivity);

    void inject(HistoryLogisticsActivity historyLogisticsActivity);

    void inject(EditFreeActivity editFreeActivity);

    void inject(AddSuggestActivity addSuggestActivity);

    void inject(OnlineProductActivity onlineProductActivity);

    /**
     * From the app level, only AppComponent's provision methods reach these activities. Anything
     * else bound in AppModule stays invisible here, so a new app-level dependency needs a
     * provision method on AppComponent before any activity can inject it.
     */
    void inject(LoginCodeActivity loginCodeActivity);

    void inject(VeriyCodeActivity veriyCodeActivity);

    void inject(LoginActivity loginActivity);

    void inject(RouteFinishActivity routeFinishActivity);

    void inject(SelectDotActivity selectDotActivity);

    void inject(SelectAddressActivity selectAddressActivity);

    void inject(MineAddressActivity mineAddressActivity);

    void inject(NikeNameActivity nikeNameActivity);

    /**
     * An activity whose class declares no injected members still needs its overload if callers
     * invoke inject on it. Without one the call fails to compile, because no overload here accepts
     * a plain Activity.
     */
    void inject(SplashActivity splashActivity);

    void inject(TextTypeAddActivity textTypeAddActivity);

    void inject(NoticePreviewActivity noticePreviewActivity);

    void inject(SuccessActivity successActivity);

    void inject(TransferActivity transferActivity);

    void inject(CompanyAuthenActivity companyAuthenActivity);

    void inject(LawyerAuthenActivity lawyerAuthenActivity);

    void inject(LawyerAuthenNextActivity lawyerAuthenNextActivity);

    void inject(AuthenSuccessActivity authenSuccessActivity);

    void inject(ToExamineActivity toExamineActivity);

    void inject(CheckColleageActivity checkColleageActivity);

    void inject(MineColleagueActivity mineColleagueActivity);

    void inject(SignatureActivity signatureActivity);

    void inject(PrintActivity printActivity);

    void inject(ApplyFaceSheetActivity applyFaceSheetActivity);

    void inject(LawyerListActivity lawyerListActivity);

    void inject(LawerComDetailActivity lawerComDetailActivity);

    /**
     * Suppose a new activity extends one listed here and has no overload of its own. Then inject
     * resolves to the parent's overload, and only the parent's members get filled, leaving the
     * subclass's own injected fields unset.
     */
    void inject(MineCaseDetailActivity mineCaseDetailActivity);

    void inject(MineCodeActivity mineCodeActivity);

    void inject(MineLawCaseActivity mineLawCaseActivity);

    void inject(LawyFirmAuthenActivity lawyFirmAuthenActivity);

    void inject(LawyMineCaseActivity lawyMineCaseActivity);

    void inject(TiXianActivity tiXianActivity);

    void inject(MineWalletActivity mineWalletActivity);

    void inject(CaseNextActivity caseNextActivity);

    void inject(QuestEditActivity questEditActivity);

    void inject(TextDetailActivity textDetailActivity);

    void inject(MineAccroActivity mineAccroActivity);

    void inject(ReceptionReplyActivity receptionReplyActivity);

    void inject(SimpleAddFirmActivity simpleAddFirmActivity);

    void inject(MineConsultDetailActivity mineConsultDetailActivity);

    /**
     * Members injection sets only fields and methods marked for injection. Dagger never calls the
     * constructors of these activities, since the platform creates the instances and they are
     * handed in.
     */
    void inject(ConsultOnlineActivity consultOnlineActivity);

    void inject(ConsultListActivity consultListActivity);

    void inject(SearchDestinationActivity searchDestinationActivity);

    void inject(ConsultDetailActivity consultDetailActivity);

    void inject(MineConsultActivity mineConsultActivity);

    void inject(ExtendRouteActivity extendRouteActivity);

    void inject(SearchRuleActivity searchRuleActivity);

    void inject(MineMemoranActivity mineMemoranActivity);

    void inject(RuleDetailActivity ruleDetailActivity);

    void inject(ScheduleDayActivity scheduleDayActivity);

    void inject(PayHelpActivity payHelpActivity);

    /**
     * Removing an overload breaks, at compile time, every call that passes that activity type. The
     * list must stay in step with the activities that call inject.
     */
    void inject(ApplyHelpActivity applyHelpActivity);

    void inject(ApplyAddActivity applyAddActivity);

    void inject(CaseStatusActivity caseStatusActivity);

    void inject(AddQuesActivity addQuesActivity);

    void inject(RouteFastActivity routeFastActivity);

    void inject(GoodsDetaiActivity goodsDetaiActivity);

    void inject(AddProofActivity addProofActivity);

    void inject(TextImgActivity textImgActivity);

    void inject(CompanyIntroActivity companyIntroActivity);

    void inject(WaitDeliverActivity waitDeliverActivity);

    void inject(CooperationActivity cooperationActivity);

    void inject(CoopDetailActivity coopDetailActivity);

    void inject(TextMouldListActivity textMouldListActivity);

    void inject(AddTextActivity addTextActivity);

    void inject(SearchLawFirmActivity searchLawFirmActivity);

    /**
     * Calling inject a second time on the same activity fills its members again. Unscoped bindings
     * yield new objects on that pass, while ActivityScope bindings return the instance this
     * component already holds.
     */
    void inject(EstablishAddressActivity establishAddressActivity);

    void inject(AddFamilyActivity addFamilyActivity);

    void inject(HasPwdActivity hasPwdActivity);

    void inject(PwdCodeActivity pwdCodeActivity);

    void inject(ModifyPwdActivity modifyPwdActivity);

    void inject(NoticeActivity noticeActivity);

    void inject(MineLitigantActivity mineLitigantActivity);

    void inject(GroupListActivity groupListActivity);

    void inject(PlaintiffListActivity plaintiffListActivity);

    void inject(PlaintiffAddActivity plaintiffAddActivity);

    void inject(ImgPicActivity imgPicActivity);

    void inject(PlaintiffShowActivity plaintiffShowActivity);

    void inject(ExtendDetailActivity extendDetailActivity);

    /**
     * Activities from the login, main, lawyer and mine packages all share one scope and one
     * module; there is no per-package separation inside this component.
     */
    void inject(WeiContractActivity weiContractActivity);

    void inject(ProofDetailActivity proofDetailActivity);

    void inject(ImageEnlargeActivity imageEnlargeActivity);

    void inject(CaseAppealActivity caseAppealActivity);

    /**
     * All overloads return void; the activity passed in is changed in place, not copied or
     * wrapped.
     */
    void inject(ReceptionRecordActivity receptionRecordActivity);
}
