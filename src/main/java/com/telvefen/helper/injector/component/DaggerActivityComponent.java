/*
 * Connects the app's activities to their presenters within one activity-level graph. A Builder
 * takes an ActivityModule and an AppComponent, and the private constructor then runs initialize
 * followed by initializeRemaining. Those methods build providers and injectors in dependency
 * order: a RetrofitHelper provider read from the app component; one unscoped factory per presenter
 * type, fed by that provider; one BaseActivity members injector per presenter type; and a
 * delegating injector per activity that reuses the matching BaseActivity injector. Each inject
 * overload hands its activity to one of these injectors. getActivity serves the module's Activity
 * through a caching provider. The component's fields are assigned once during construction and are
 * only read afterwards.
 */
package com.telvefen.helper.injector.component;

import android.app.Activity;

import com.telvefen.helper.MainActivity;
import com.telvefen.helper.base.BaseActivity;
import com.telvefen.helper.base.BaseActivity_MembersInjector;
import com.telvefen.helper.injector.module.ActivityModule;
import com.telvefen.helper.injector.module.ActivityModule_ProvideActivityFactory;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.BindEnterprisePresenter;
import com.telvefen.helper.presenter.BindEnterprisePresenter_Factory;
import com.telvefen.helper.presenter.ColleaguePresenter;
import com.telvefen.helper.presenter.ColleaguePresenter_Factory;
import com.telvefen.helper.presenter.ConsultPresenter;
import com.telvefen.helper.presenter.ConsultPresenter_Factory;
import com.telvefen.helper.presenter.HomePresenter;
import com.telvefen.helper.presenter.HomePresenter_Factory;
import com.telvefen.helper.presenter.LawerFirmPresenter;
import com.telvefen.helper.presenter.LawerFirmPresenter_Factory;
import com.telvefen.helper.presenter.LawyerPresenter;
import com.telvefen.helper.presenter.LawyerPresenter_Factory;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.LitigantCasePresenter_Factory;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.LitigantTextPresenter_Factory;
import com.telvefen.helper.presenter.LoginPresenter;
import com.telvefen.helper.presenter.LoginPresenter_Factory;
import com.telvefen.helper.presenter.MainPresenter;
import com.telvefen.helper.presenter.MainPresenter_Factory;
import com.telvefen.helper.presenter.MinePresenter;
import com.telvefen.helper.presenter.MinePresenter_Factory;
import com.telvefen.helper.presenter.MineWalletPresenter;
import com.telvefen.helper.presenter.MineWalletPresenter_Factory;
import com.telvefen.helper.presenter.NetDotPresenter;
import com.telvefen.helper.presenter.NetDotPresenter_Factory;
import com.telvefen.helper.presenter.PersonInfoPresenter;
import com.telvefen.helper.presenter.PersonInfoPresenter_Factory;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.ProofPresenter_Factory;
import com.telvefen.helper.presenter.RoutePresent;
import com.telvefen.helper.presenter.RoutePresent_Factory;
import com.telvefen.helper.presenter.SplashPresenter;
import com.telvefen.helper.presenter.SplashPresenter_Factory;
import com.telvefen.helper.presenter.WaybillPresenter;
import com.telvefen.helper.presenter.WaybillPresenter_Factory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements ActivityComponent by keeping one provider or members injector per binding in a field.
 * Providers put off object creation until their get method is called, so building the component
 * creates no presenter. Presenters are first requested when an inject call reaches a BaseActivity
 * injector.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the RetrofitHelper that every presenter factory in this class receives. initialize
   * assigns it before any presenter factory is built, because each create call stores the field's
   * value at that moment rather than reading the field later.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * Not wrapped in ScopedProvider, so this class keeps no MainPresenter instance. Each get goes
   * back to MainPresenter_Factory.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * Injector for the BaseActivity<MainPresenter> level. Only mainActivityMembersInjector delegates
   * to it.
   */
  private MembersInjector<BaseActivity<MainPresenter>> baseActivityMainMembersInjector;

  /**
   * The same injector object as baseActivityMainMembersInjector, only typed for MainActivity.
   * Members that MainActivity declares itself are not injected here.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Backs the BaseActivity injector with the most delegates in this component: login, password,
   * address, extend, settings and several detail screens. Any of those screens that asks for its
   * presenter gets a LoginPresenter from this factory.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  /**
   * Shared by more activity injectors than any other BaseActivity injector here. Changing how it
   * is built changes injection for the whole group, from NoticeActivity through
   * TextTypeAddActivity.
   */
  private MembersInjector<BaseActivity<LoginPresenter>> baseActivityLoginMembersInjector;

  /**
   * Set to the LoginPresenter chain. Because delegatingTo takes an injector for a supertype,
   * NoticeActivity must extend BaseActivity<LoginPresenter>, or this assignment fails to compile.
   */
  private MembersInjector<NoticeActivity> noticeActivityMembersInjector;

  /**
   * Feeds only the BaseActivity<HomePresenter> injector, and GoodsDetaiActivity is the only
   * activity that delegates to that injector.
   */
  private Provider<HomePresenter> homePresenterProvider;

  /**
   * Injector for the BaseActivity<HomePresenter> level. goodsDetaiActivityMembersInjector is its
   * only delegate.
   */
  private MembersInjector<BaseActivity<HomePresenter>> baseActivityHomeMembersInjector;

  private MembersInjector<GoodsDetaiActivity> goodsDetaiActivityMembersInjector;

  /**
   * Shared, through a single BaseActivity injector, by WaitDeliverActivity,
   * HistoryLogisticsActivity and ReceiveGoodsActivity.
   */
  private Provider<WaybillPresenter> waybillPresenterProvider;

  /**
   * Injector for the BaseActivity<WaybillPresenter> level. It must exist before the three waybill
   * screen injectors that delegate to it are assigned.
   */
  private MembersInjector<BaseActivity<WaybillPresenter>> baseActivityWaybillMembersInjector;

  private MembersInjector<WaitDeliverActivity> waitDeliverActivityMembersInjector;

  /**
   * Serves GuideActivity and the Mineinfo, ImageEnlarge and NikeName screens through
   * baseActivityMineMembersInjector.
   */
  private Provider<MinePresenter> minePresenterProvider;

  /**
   * Injector for the BaseActivity<MinePresenter> level. All four of its delegates are assigned in
   * initialize.
   */
  private MembersInjector<BaseActivity<MinePresenter>> baseActivityMineMembersInjector;

  /**
   * GuideActivity is wired to the MinePresenter chain, not to the Login or Splash chain, so moving
   * it to another presenter type means changing its delegate in initialize.
   */
  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  /**
   * Print, LoginCode and VeriyCode screens all reuse the LoginPresenter chain.
   */
  private MembersInjector<PrintActivity> printActivityMembersInjector;

  private MembersInjector<LoginCodeActivity> loginCodeActivityMembersInjector;

  private MembersInjector<VeriyCodeActivity> veriyCodeActivityMembersInjector;

  /**
   * Used only by SplashActivity, through baseActivitySplashMembersInjector.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Injector for the BaseActivity<SplashPresenter> level, with a single delegate.
   */
  private MembersInjector<BaseActivity<SplashPresenter>> baseActivitySplashMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Both cooperation screens delegate to the LoginPresenter chain.
   */
  private MembersInjector<CooperationActivity> cooperationActivityMembersInjector;

  private MembersInjector<CoopDetailActivity> coopDetailActivityMembersInjector;

  private MembersInjector<MineinfoActivity> mineinfoActivityMembersInjector;

  private MembersInjector<ImageEnlargeActivity> imageEnlargeActivityMembersInjector;

  private MembersInjector<NikeNameActivity> nikeNameActivityMembersInjector;

  /**
   * Used by the name, lawyer and law-firm authentication screens and by the plaintiff add and show
   * screens. Its BaseActivity injector is built in initialize, but most of its delegates are
   * assigned in initializeRemaining.
   */
  private Provider<PersonInfoPresenter> personInfoPresenterProvider;

  /**
   * Injector for the BaseActivity<PersonInfoPresenter> level. It must be assigned in initialize
   * because initializeRemaining hands it to five more delegating injectors.
   */
  private MembersInjector<BaseActivity<PersonInfoPresenter>> baseActivityPersonInfoMembersInjector;

  private MembersInjector<NameAuthenActivity> nameAuthenActivityMembersInjector;

  /**
   * MineCodeActivity sits on the LoginPresenter chain, not on the MinePresenter chain.
   */
  private MembersInjector<MineCodeActivity> mineCodeActivityMembersInjector;

  /**
   * Shared by the wallet, balance-detail and TiXian screens. TiXian's delegate is assigned later,
   * in initializeRemaining.
   */
  private Provider<MineWalletPresenter> mineWalletPresenterProvider;

  /**
   * Injector for the BaseActivity<MineWalletPresenter> level. It is read by both initialization
   * methods.
   */
  private MembersInjector<BaseActivity<MineWalletPresenter>>
      baseActivityMineWalletMembersInjector;

  private MembersInjector<MineWalletActivity> mineWalletActivityMembersInjector;

  private MembersInjector<BalanceDetailActivity> balanceDetailActivityMembersInjector;

  /**
   * Delegates to the waybill chain. Its position among the fields has no effect; only the order of
   * assignments in initialize matters.
   */
  private MembersInjector<HistoryLogisticsActivity>
      historyLogisticsActivityMembersInjector;

  /**
   * Shared by the consult list, consult detail, consult online, mine consult and mine consult
   * detail screens.
   */
  private Provider<ConsultPresenter> consultPresenterProvider;

  /**
   * Injector for the BaseActivity<ConsultPresenter> level. Both initialize and initializeRemaining
   * create delegates for it.
   */
  private MembersInjector<BaseActivity<ConsultPresenter>> baseActivityConsultMembersInjector;

  private MembersInjector<ConsultListActivity> consultListActivityMembersInjector;

  /**
   * AuthenSuccessActivity uses the LoginPresenter chain rather than one of the authentication
   * presenters.
   */
  private MembersInjector<AuthenSuccessActivity> authenSuccessActivityMembersInjector;

  /**
   * Used by CompanyAuthenActivity and ApplyAddActivity.
   */
  private Provider<BindEnterprisePresenter> bindEnterprisePresenterProvider;

  /**
   * Injector for the BaseActivity<BindEnterprisePresenter> level. It must exist before
   * initializeRemaining assigns applyAddActivityMembersInjector.
   */
  private MembersInjector<BaseActivity<BindEnterprisePresenter>>
      baseActivityBindEnterpriseMembersInjector;

  private MembersInjector<CompanyAuthenActivity> companyAuthenActivityMembersInjector;

  /**
   * Delegates to the waybill chain, the same as WaitDeliverActivity.
   */
  private MembersInjector<ReceiveGoodsActivity> receiveGoodsActivityMembersInjector;

  private MembersInjector<NoticePreviewActivity> noticePreviewActivityMembersInjector;

  private MembersInjector<TransferActivity> transferActivityMembersInjector;

  /**
   * The settings and password screens from here to pwdCodeActivityMembersInjector all share the
   * LoginPresenter chain.
   */
  private MembersInjector<MineSetActivity> mineSetActivityMembersInjector;

  private MembersInjector<ModifyPwdActivity> modifyPwdActivityMembersInjector;

  private MembersInjector<HasPwdActivity> hasPwdActivityMembersInjector;

  private MembersInjector<PwdCodeActivity> pwdCodeActivityMembersInjector;

  private MembersInjector<ApplyFaceSheetActivity> applyFaceSheetActivityMembersInjector;

  /**
   * Delegates to the consult chain.
   */
  private MembersInjector<MineConsultDetailActivity>
      mineConsultDetailActivityMembersInjector;

  /**
   * Used by RouteFinishActivity and RouteFastActivity. The type is RoutePresent, without the usual
   * Presenter suffix.
   */
  private Provider<RoutePresent> routePresentProvider;

  /**
   * Injector for the BaseActivity<RoutePresent> level.
   */
  private MembersInjector<BaseActivity<RoutePresent>> baseActivityRouteMembersInjector;

  private MembersInjector<RouteFinishActivity> routeFinishActivityMembersInjector;

  /**
   * Used by EstablishAddressActivity and SelectDotActivity.
   */
  private Provider<NetDotPresenter> netDotPresenterProvider;

  /**
   * Injector for the BaseActivity<NetDotPresenter> level. initializeRemaining relies on it already
   * being set.
   */
  private MembersInjector<BaseActivity<NetDotPresenter>> baseActivityNetDotMembersInjector;

  private MembersInjector<EstablishAddressActivity> establishAddressActivityMembersInjector;

  /**
   * The destination, address and free-edit screens from here to editFreeActivityMembersInjector
   * use the LoginPresenter chain, not the NetDot chain.
   */
  private MembersInjector<SearchDestinationActivity> searchDestinationActivityMembersInjector;

  private MembersInjector<MineAddressActivity> mineAddressActivityMembersInjector;

  private MembersInjector<SelectAddressActivity> selectAddressActivityMembersInjector;

  private MembersInjector<EditFreeActivity> editFreeActivityMembersInjector;

  /**
   * Used by MineColleagueActivity and CheckColleageActivity.
   */
  private Provider<ColleaguePresenter> colleaguePresenterProvider;

  /**
   * Injector for the BaseActivity<ColleaguePresenter> level.
   */
  private MembersInjector<BaseActivity<ColleaguePresenter>> baseActivityColleagueMembersInjector;

  private MembersInjector<MineColleagueActivity> mineColleagueActivityMembersInjector;

  /**
   * ToExamineActivity delegates to the LoginPresenter chain.
   */
  private MembersInjector<ToExamineActivity> toExamineActivityMembersInjector;

  private MembersInjector<MineConsultActivity> mineConsultActivityMembersInjector;

  /**
   * SelectDotActivity shares the NetDot chain with EstablishAddressActivity.
   */
  private MembersInjector<SelectDotActivity> selectDotActivityMembersInjector;

  private MembersInjector<RouteFastActivity> routeFastActivityMembersInjector;

  private MembersInjector<SuccessActivity> successActivityMembersInjector;

  private MembersInjector<CompanyIntroActivity> companyIntroActivityMembersInjector;

  private MembersInjector<CheckColleageActivity> checkColleageActivityMembersInjector;

  private MembersInjector<ApplyAddActivity> applyAddActivityMembersInjector;

  /**
   * The web, extend and first-page screens from here to firstPageActivityMembersInjector all
   * delegate to the LoginPresenter chain.
   */
  private MembersInjector<WebActivity> webActivityMembersInjector;

  private MembersInjector<ExtendRouteActivity> extendRouteActivityMembersInjector;

  private MembersInjector<ExtendDetailActivity> extendDetailActivityMembersInjector;

  private MembersInjector<ExtendAccoutDetailActivity>
      extendAccoutDetailActivityMembersInjector;

  private MembersInjector<ConsultOnlineActivity> consultOnlineActivityMembersInjector;

  private MembersInjector<FirstPageActivity> firstPageActivityMembersInjector;

  /**
   * Factory and BaseActivity injector for this presenter are both built in initializeRemaining.
   * They are used by the help, appeal, case, proof-adding, family, status, MineAccro and TextImg
   * screens.
   */
  private Provider<LitigantCasePresenter> litigantCasePresenterProvider;

  /**
   * Injector for the BaseActivity<LitigantCasePresenter> level. It must be assigned before the
   * case screen injectors that initializeRemaining creates from it.
   */
  private MembersInjector<BaseActivity<LitigantCasePresenter>>
      baseActivityLitigantCaseMembersInjector;

  private MembersInjector<ApplyHelpActivity> applyHelpActivityMembersInjector;

  private MembersInjector<CaseAppealActivity> caseAppealActivityMembersInjector;

  /**
   * Used by LawerDetailActivity, LawerComDetailActivity and LawyerListActivity.
   */
  private Provider<LawyerPresenter> lawyerPresenterProvider;

  /**
   * Injector for the BaseActivity<LawyerPresenter> level.
   */
  private MembersInjector<BaseActivity<LawyerPresenter>> baseActivityLawyerMembersInjector;

  private MembersInjector<LawerDetailActivity> lawerDetailActivityMembersInjector;

  private MembersInjector<LawerComDetailActivity> lawerComDetailActivityMembersInjector;

  private MembersInjector<ConsultDetailActivity> consultDetailActivityMembersInjector;

  private MembersInjector<MineLawCaseActivity> mineLawCaseActivityMembersInjector;

  private MembersInjector<PayHelpActivity> payHelpActivityMembersInjector;

  /**
   * AddProofActivity delegates to the LitigantCase chain, not to the Proof chain.
   */
  private MembersInjector<AddProofActivity> addProofActivityMembersInjector;

  private MembersInjector<MineCaseDetailActivity> mineCaseDetailActivityMembersInjector;

  /**
   * LoginActivity shares its chain with the many other screens built on
   * baseActivityLoginMembersInjector.
   */
  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Used by the signature, evaluate, group list, proof detail, suggestion and ImgPic screens.
   */
  private Provider<ProofPresenter> proofPresenterProvider;

  /**
   * Injector for the BaseActivity<ProofPresenter> level.
   */
  private MembersInjector<BaseActivity<ProofPresenter>> baseActivityProofMembersInjector;

  private MembersInjector<SignatureActivity> signatureActivityMembersInjector;

  /**
   * Both lawyer authentication screens delegate to the PersonInfo chain.
   */
  private MembersInjector<LawyerAuthenActivity> lawyerAuthenActivityMembersInjector;

  private MembersInjector<EvaluateActivity> evaluateActivityMembersInjector;

  /**
   * Used by the text, reception, question, WeiContract, mould list and online product screens.
   */
  private Provider<LitigantTextPresenter> litigantTextPresenterProvider;

  /**
   * Injector for the BaseActivity<LitigantTextPresenter> level. It has more delegates than any
   * injector built in initializeRemaining.
   */
  private MembersInjector<BaseActivity<LitigantTextPresenter>>
      baseActivityLitigantTextMembersInjector;

  private MembersInjector<AddTextActivity> addTextActivityMembersInjector;

  private MembersInjector<LawyerAuthenNextActivity>
      lawyerAuthenNextActivityMembersInjector;

  private MembersInjector<AddFamilyActivity> addFamilyActivityMembersInjector;

  /**
   * Used by the law-firm search, rule search, rule detail and MineGuWenAdd screens.
   * LawyFirmAuthenActivity uses the PersonInfo chain instead.
   */
  private Provider<LawerFirmPresenter> lawerFirmPresenterProvider;

  /**
   * Injector for the BaseActivity<LawerFirmPresenter> level.
   */
  private MembersInjector<BaseActivity<LawerFirmPresenter>>
      baseActivityLawerFirmMembersInjector;

  private MembersInjector<SearchLawFirmActivity> searchLawFirmActivityMembersInjector;

  private MembersInjector<LawyFirmAuthenActivity> lawyFirmAuthenActivityMembersInjector;

  /**
   * The litigant, case, schedule, firm and memo screens from here to
   * mineMemoranActivityMembersInjector share the LoginPresenter chain.
   */
  private MembersInjector<MineLitigantActivity> mineLitigantActivityMembersInjector;

  private MembersInjector<LawyMineCaseActivity> lawyMineCaseActivityMembersInjector;

  private MembersInjector<ScheduleDayActivity> scheduleDayActivityMembersInjector;

  private MembersInjector<SimpleAddFirmActivity> simpleAddFirmActivityMembersInjector;

  private MembersInjector<MineMemoranActivity> mineMemoranActivityMembersInjector;

  /**
   * Both reception screens delegate to the LitigantText chain.
   */
  private MembersInjector<ReceptionRecordActivity>
      receptionRecordActivityMembersInjector;

  private MembersInjector<ReceptionReplyActivity>
      receptionReplyActivityMembersInjector;

  private MembersInjector<AddQuesActivity> addQuesActivityMembersInjector;

  private MembersInjector<TextDetailActivity> textDetailActivityMembersInjector;

  private MembersInjector<GroupListActivity> groupListActivityMembersInjector;

  private MembersInjector<PlaintiffListActivity> plaintiffListActivityMembersInjector;

  /**
   * Delegates to the PersonInfo chain, while PlaintiffListActivity uses the Login chain.
   */
  private MembersInjector<PlaintiffAddActivity> plaintiffAddActivityMembersInjector;

  private MembersInjector<LawyerListActivity> lawyerListActivityMembersInjector;

  private MembersInjector<WeiContractActivity> weiContractActivityMembersInjector;

  private MembersInjector<CaseNextActivity> caseNextActivityMembersInjector;

  private MembersInjector<ProofDetailActivity> proofDetailActivityMembersInjector;

  private MembersInjector<TextTypeAddActivity> textTypeAddActivityMembersInjector;

  private MembersInjector<TextMouldListActivity> textMouldListActivityMembersInjector;

  private MembersInjector<CaseStatusActivity> caseStatusActivityMembersInjector;

  private MembersInjector<PlaintiffShowActivity> plaintiffShowActivityMembersInjector;

  private MembersInjector<MineAccroActivity> mineAccroActivityMembersInjector;

  private MembersInjector<QuestEditActivity> questEditActivityMembersInjector;

  private MembersInjector<TextImgActivity> textImgActivityMembersInjector;

  /**
   * Delegates to the wallet chain.
   */
  private MembersInjector<TiXianActivity> tiXianActivityMembersInjector;

  private MembersInjector<AddSuggestActivity> addSuggestActivityMembersInjector;

  private MembersInjector<SearchRuleActivity> searchRuleActivityMembersInjector;

  private MembersInjector<RuleDetailActivity> ruleDetailActivityMembersInjector;

  private MembersInjector<MineGuWenAddActivity> mineGuWenAddActivityMembersInjector;

  private MembersInjector<ImgPicActivity> imgPicActivityMembersInjector;

  private MembersInjector<OnlineProductActivity> onlineProductActivityMembersInjector;

  /**
   * Wrapped in ScopedProvider, so the Activity from ActivityModule_ProvideActivityFactory is
   * fetched on the first get. That same object is returned on every later getActivity call on this
   * component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Runs the two initialization methods in this order because initializeRemaining reads the
   * RetrofitHelper provider and several BaseActivity injectors that initialize assigns. In the
   * reverse order, those calls would store null fields and fail later, when an activity is
   * injected.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
    initializeRemaining(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private. Both activityModule and
   * appComponent must be set before build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns fields in dependency order: the scoped Activity provider, then the RetrofitHelper
   * provider, then, for each presenter type, its factory, its BaseActivity injector and the
   * activity injectors that delegate to it. Each create or delegatingTo call takes the current
   * value of the field passed to it, so a provider or injector must be assigned above the line
   * that first uses it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The first get on this provider reads the module factory built from builder.activityModule,
    // and the result is reused afterwards. Nothing here depends on the RetrofitHelper, so its
    // position at the top is free to change.
    this.provideActivityProvider =
        ScopedProvider.create(
            ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Takes the RetrofitHelper from the app component, which must not hand back null.
    this.retrofitHelperProvider = new Factory<RetrofitHelper>() {
      // Read from the Builder while the component is being constructed, so setting a different
      // appComponent on the same Builder afterwards does not affect this component.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public RetrofitHelper get() {
        // Calls the app component on every get. Whether the same RetrofitHelper comes back each
        // time depends on AppComponent, since this provider keeps no copy.
        RetrofitHelper returnedValue = appComponent.retrofitHelper();
        if (returnedValue == null) {
          // A null from the app component surfaces here, when a presenter factory asks for the
          // helper, rather than when the component is built.
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return returnedValue;
      }
    };

    // The no-op members injector means the presenter receives no field injection after
    // construction. retrofitHelperProvider is the only dependency this factory is given.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.<MainPresenter>noOp(), retrofitHelperProvider);

    // The no-op supertype injector means nothing above BaseActivity is injected by this component.
    // What BaseActivity receives is drawn from mainPresenterProvider.
    this.baseActivityMainMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MainPresenter>>noOp(), mainPresenterProvider);

    // delegatingTo gives back the same injector, typed for MainActivity, so injecting MainActivity
    // runs exactly the BaseActivity<MainPresenter> injection and nothing else.
    this.mainActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMainMembersInjector);

    // Built once, but the factory is not scoped. Two activities on this chain therefore get
    // presenters from separate get calls, not from a shared cached instance.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), retrofitHelperProvider);

    // Must come after loginPresenterProvider and before the first of its many delegates, which
    // begin on the next step.
    this.baseActivityLoginMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<LoginPresenter>>noOp(), loginPresenterProvider);

    this.noticeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Same construction pattern as the main presenter, with HomePresenter_Factory and the shared
    // RetrofitHelper provider.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), retrofitHelperProvider);

    // Built directly from homePresenterProvider, which is assigned just above.
    this.baseActivityHomeMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<HomePresenter>>noOp(), homePresenterProvider);

    this.goodsDetaiActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityHomeMembersInjector);

    // Waybill factory. Its BaseActivity injector below is also reused for the history-logistics
    // and receive-goods screens later in this method.
    this.waybillPresenterProvider =
        WaybillPresenter_Factory.create(
            MembersInjectors.<WaybillPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityWaybillMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<WaybillPresenter>>noOp(), waybillPresenterProvider);

    // The first of three injectors that reuse baseActivityWaybillMembersInjector.
    this.waitDeliverActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityWaybillMembersInjector);

    // Mine presenter factory, created just before the injector that consumes it.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMineMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MinePresenter>>noOp(), minePresenterProvider);

    // Guide screen attached to the Mine chain.
    this.guideActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMineMembersInjector);

    // These three screens reuse baseActivityLoginMembersInjector, which already exists at this
    // point.
    this.printActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.loginCodeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.veriyCodeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Splash factory and injector follow the same three-step pattern: factory, BaseActivity
    // injector, then the single delegate.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), retrofitHelperProvider);

    this.baseActivitySplashMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<SplashPresenter>>noOp(), splashPresenterProvider);

    this.splashActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivitySplashMembersInjector);

    this.cooperationActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.coopDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // The three mine-info screens share one injector instance with GuideActivity.
    this.mineinfoActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMineMembersInjector);

    this.imageEnlargeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMineMembersInjector);

    this.nikeNameActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMineMembersInjector);

    // PersonInfo factory. Its injector serves NameAuthenActivity here and five more screens in
    // initializeRemaining.
    this.personInfoPresenterProvider =
        PersonInfoPresenter_Factory.create(
            MembersInjectors.<PersonInfoPresenter>noOp(), retrofitHelperProvider);

    // Wraps personInfoPresenterProvider. Assigning it here, not in initializeRemaining, is what
    // lets the later authentication and plaintiff injectors find it set.
    this.baseActivityPersonInfoMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<PersonInfoPresenter>>noOp(),
            personInfoPresenterProvider);

    this.nameAuthenActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityPersonInfoMembersInjector);

    this.mineCodeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Wallet factory, used by three screens in total across both initialization methods.
    this.mineWalletPresenterProvider =
        MineWalletPresenter_Factory.create(
            MembersInjectors.<MineWalletPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityMineWalletMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<MineWalletPresenter>>noOp(),
            mineWalletPresenterProvider);

    this.mineWalletActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMineWalletMembersInjector);

    this.balanceDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMineWalletMembersInjector);

    // Delegates to baseActivityWaybillMembersInjector, which was assigned earlier in this method.
    this.historyLogisticsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityWaybillMembersInjector);

    // Consult factory. Its injector is later shared by the list, detail, online and mine consult
    // screens.
    this.consultPresenterProvider =
        ConsultPresenter_Factory.create(
            MembersInjectors.<ConsultPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityConsultMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<ConsultPresenter>>noOp(), consultPresenterProvider);

    this.consultListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityConsultMembersInjector);

    this.authenSuccessActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Enterprise-binding factory, consumed only by the injector on the next step.
    this.bindEnterprisePresenterProvider =
        BindEnterprisePresenter_Factory.create(
            MembersInjectors.<BindEnterprisePresenter>noOp(), retrofitHelperProvider);

    // Reused in initializeRemaining by applyAddActivityMembersInjector.
    this.baseActivityBindEnterpriseMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<BindEnterprisePresenter>>noOp(),
            bindEnterprisePresenterProvider);

    this.companyAuthenActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityBindEnterpriseMembersInjector);

    // Reuses the waybill injector assigned earlier in this method.
    this.receiveGoodsActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityWaybillMembersInjector);

    this.noticePreviewActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.transferActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Settings and password screens in this run all point at the Login chain.
    this.mineSetActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.modifyPwdActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.hasPwdActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.pwdCodeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.applyFaceSheetActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.mineConsultDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityConsultMembersInjector);

    // Route factory. RouteFast's delegate is assigned in initializeRemaining.
    this.routePresentProvider =
        RoutePresent_Factory.create(
            MembersInjectors.<RoutePresent>noOp(), retrofitHelperProvider);

    this.baseActivityRouteMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<RoutePresent>>noOp(), routePresentProvider);

    this.routeFinishActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    // NetDot factory. Its injector is reused in initializeRemaining for SelectDotActivity.
    this.netDotPresenterProvider =
        NetDotPresenter_Factory.create(
            MembersInjectors.<NetDotPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityNetDotMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<NetDotPresenter>>noOp(), netDotPresenterProvider);

    this.establishAddressActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityNetDotMembersInjector);

    // Address-related screens in this run use the Login chain, even though a NetDot chain exists
    // just above.
    this.searchDestinationActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.mineAddressActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.selectAddressActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.editFreeActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Colleague factory, used by MineColleagueActivity here and CheckColleageActivity later.
    this.colleaguePresenterProvider =
        ColleaguePresenter_Factory.create(
            MembersInjectors.<ColleaguePresenter>noOp(), retrofitHelperProvider);

    this.baseActivityColleagueMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<ColleaguePresenter>>noOp(),
            colleaguePresenterProvider);

    this.mineColleagueActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityColleagueMembersInjector);

    this.toExamineActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // The last assignment in this method. From here on, every BaseActivity injector that
    // initializeRemaining reuses is already set.
    this.mineConsultActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityConsultMembersInjector);
  }

  /**
   * Continues the assignments begun in initialize, and so depends on them being done. It first
   * creates delegates for chains built there, then builds the LitigantCase, Lawyer, Proof,
   * LitigantText and LawerFirm factories and injectors. Each of those is built just before its
   * first delegate.
   */
  @SuppressWarnings("unchecked")
  private void initializeRemaining(final Builder builder) {

    // Reads baseActivityNetDotMembersInjector, assigned in initialize.
    this.selectDotActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityNetDotMembersInjector);

    this.routeFastActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityRouteMembersInjector);

    this.successActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.companyIntroActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Reads the colleague injector from initialize.
    this.checkColleageActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityColleagueMembersInjector);

    // Reads the enterprise-binding injector from initialize.
    this.applyAddActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityBindEnterpriseMembersInjector);

    this.webActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.extendRouteActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.extendDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.extendAccoutDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Reads the consult injector from initialize.
    this.consultOnlineActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityConsultMembersInjector);

    this.firstPageActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // The first presenter factory created in this method. It still receives the same
    // retrofitHelperProvider set in initialize.
    this.litigantCasePresenterProvider =
        LitigantCasePresenter_Factory.create(
            MembersInjectors.<LitigantCasePresenter>noOp(), retrofitHelperProvider);

    // Built from litigantCasePresenterProvider on the previous step. It must precede the delegates
    // assigned just below and the later case screens.
    this.baseActivityLitigantCaseMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<LitigantCasePresenter>>noOp(),
            litigantCasePresenterProvider);

    this.applyHelpActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    this.caseAppealActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    // Lawyer factory. Its injector serves the two lawyer detail screens here and
    // LawyerListActivity further down.
    this.lawyerPresenterProvider =
        LawyerPresenter_Factory.create(
            MembersInjectors.<LawyerPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityLawyerMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<LawyerPresenter>>noOp(), lawyerPresenterProvider);

    this.lawerDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLawyerMembersInjector);

    this.lawerComDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLawyerMembersInjector);

    // Reads the consult injector built in initialize.
    this.consultDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityConsultMembersInjector);

    this.mineLawCaseActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    this.payHelpActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Proof-adding goes through the LitigantCase chain, created a few steps above.
    this.addProofActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    this.mineCaseDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.loginActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Proof factory. Its injector is assigned before the signature and evaluate delegates that use
    // it.
    this.proofPresenterProvider =
        ProofPresenter_Factory.create(
            MembersInjectors.<ProofPresenter>noOp(), retrofitHelperProvider);

    this.baseActivityProofMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<ProofPresenter>>noOp(), proofPresenterProvider);

    this.signatureActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityProofMembersInjector);

    // Reads the PersonInfo injector assigned in initialize.
    this.lawyerAuthenActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityPersonInfoMembersInjector);

    this.evaluateActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityProofMembersInjector);

    // LitigantText factory. Its injector is reused by the text, reception, question and contract
    // screens below.
    this.litigantTextPresenterProvider =
        LitigantTextPresenter_Factory.create(
            MembersInjectors.<LitigantTextPresenter>noOp(), retrofitHelperProvider);

    // Must be assigned before addTextActivityMembersInjector, the first of its delegates.
    this.baseActivityLitigantTextMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<LitigantTextPresenter>>noOp(),
            litigantTextPresenterProvider);

    this.addTextActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);

    this.lawyerAuthenNextActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityPersonInfoMembersInjector);

    this.addFamilyActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    // LawerFirm factory, the last presenter factory in the class.
    this.lawerFirmPresenterProvider =
        LawerFirmPresenter_Factory.create(
            MembersInjectors.<LawerFirmPresenter>noOp(), retrofitHelperProvider);

    // Built from lawerFirmPresenterProvider. It serves the law-firm search and the rule screens
    // assigned further down.
    this.baseActivityLawerFirmMembersInjector =
        BaseActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity<LawerFirmPresenter>>noOp(), lawerFirmPresenterProvider);

    this.searchLawFirmActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLawerFirmMembersInjector);

    // The law-firm authentication screen takes the PersonInfo chain, not the LawerFirm chain set
    // up just above.
    this.lawyFirmAuthenActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityPersonInfoMembersInjector);

    this.mineLitigantActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.lawyMineCaseActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.scheduleDayActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.simpleAddFirmActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.mineMemoranActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    // Reuses the LitigantText injector assigned earlier in this method.
    this.receptionRecordActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);

    this.receptionReplyActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);

    this.addQuesActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);

    this.textDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);

    // Group list attached to the Proof chain.
    this.groupListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityProofMembersInjector);

    this.plaintiffListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.plaintiffAddActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityPersonInfoMembersInjector);

    // Reuses baseActivityLawyerMembersInjector from earlier in this method.
    this.lawyerListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLawyerMembersInjector);

    this.weiContractActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);

    this.caseNextActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    this.proofDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityProofMembersInjector);

    this.textTypeAddActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLoginMembersInjector);

    this.textMouldListActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);

    this.caseStatusActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    this.plaintiffShowActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityPersonInfoMembersInjector);

    this.mineAccroActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    this.questEditActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);

    this.textImgActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantCaseMembersInjector);

    // Reads the wallet injector assigned in initialize.
    this.tiXianActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityMineWalletMembersInjector);

    this.addSuggestActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityProofMembersInjector);

    this.searchRuleActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLawerFirmMembersInjector);

    this.ruleDetailActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLawerFirmMembersInjector);

    this.mineGuWenAddActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLawerFirmMembersInjector);

    this.imgPicActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityProofMembersInjector);

    // The last assignment. Once it has run, every field that the inject methods read is set.
    this.onlineProductActivityMembersInjector =
        MembersInjectors.delegatingTo(baseActivityLitigantTextMembersInjector);
  }

  /**
   * Goes through the ScopedProvider, so only the first call reaches the module factory. Later
   * calls return that same Activity.
   */
  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  /**
   * Ends in the BaseActivity<MainPresenter> injection. Nothing declared on MainActivity itself is
   * injected here.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Hands the activity to the LoginPresenter chain.
   */
  @Override
  public void inject(NoticeActivity noticeActivity) {
    noticeActivityMembersInjector.injectMembers(noticeActivity);
  }

  /**
   * Ends in the HomePresenter chain.
   */
  @Override
  public void inject(GoodsDetaiActivity goodsDetaiActivity) {
    goodsDetaiActivityMembersInjector.injectMembers(goodsDetaiActivity);
  }

  /**
   * Ends in the WaybillPresenter chain.
   */
  @Override
  public void inject(WaitDeliverActivity waitDeliverActivity) {
    waitDeliverActivityMembersInjector.injectMembers(waitDeliverActivity);
  }

  /**
   * Ends in the MinePresenter chain.
   */
  @Override
  public void inject(GuideActivity guideActivity) {
    guideActivityMembersInjector.injectMembers(guideActivity);
  }

  @Override
  public void inject(PrintActivity printActivity) {
    printActivityMembersInjector.injectMembers(printActivity);
  }

  /**
   * Ends in the LoginPresenter chain, like the verify-code screen below.
   */
  @Override
  public void inject(LoginCodeActivity loginCodeActivity) {
    loginCodeActivityMembersInjector.injectMembers(loginCodeActivity);
  }

  @Override
  public void inject(VeriyCodeActivity veriyCodeActivity) {
    veriyCodeActivityMembersInjector.injectMembers(veriyCodeActivity);
  }

  /**
   * Ends in the SplashPresenter chain.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(CooperationActivity cooperationActivity) {
    cooperationActivityMembersInjector.injectMembers(cooperationActivity);
  }

  @Override
  public void inject(CoopDetailActivity coopDetailActivity) {
    coopDetailActivityMembersInjector.injectMembers(coopDetailActivity);
  }

  /**
   * Ends in the MinePresenter chain, shared with GuideActivity.
   */
  @Override
  public void inject(MineinfoActivity mineinfoActivity) {
    mineinfoActivityMembersInjector.injectMembers(mineinfoActivity);
  }

  @Override
  public void inject(ImageEnlargeActivity imageEnlargeActivity) {
    imageEnlargeActivityMembersInjector.injectMembers(imageEnlargeActivity);
  }

  @Override
  public void inject(NikeNameActivity nikeNameActivity) {
    nikeNameActivityMembersInjector.injectMembers(nikeNameActivity);
  }

  /**
   * Ends in the PersonInfoPresenter chain.
   */
  @Override
  public void inject(NameAuthenActivity nameAuthenActivity) {
    nameAuthenActivityMembersInjector.injectMembers(nameAuthenActivity);
  }

  @Override
  public void inject(MineCodeActivity mineCodeActivity) {
    mineCodeActivityMembersInjector.injectMembers(mineCodeActivity);
  }

  /**
   * Ends in the MineWalletPresenter chain, shared with the balance detail and TiXian screens.
   */
  @Override
  public void inject(MineWalletActivity mineWalletActivity) {
    mineWalletActivityMembersInjector.injectMembers(mineWalletActivity);
  }

  @Override
  public void inject(BalanceDetailActivity balanceDetailActivity) {
    balanceDetailActivityMembersInjector.injectMembers(balanceDetailActivity);
  }

  /**
   * Ends in the WaybillPresenter chain.
   */
  @Override
  public void inject(HistoryLogisticsActivity historyLogisticsActivity) {
    historyLogisticsActivityMembersInjector.injectMembers(historyLogisticsActivity);
  }

  /**
   * Ends in the ConsultPresenter chain. The parameter name differs from the type, but the injector
   * used is consultListActivityMembersInjector.
   */
  @Override
  public void inject(ConsultListActivity aroundEnterpriseActivity) {
    consultListActivityMembersInjector.injectMembers(aroundEnterpriseActivity);
  }

  @Override
  public void inject(AuthenSuccessActivity authenSuccessActivity) {
    authenSuccessActivityMembersInjector.injectMembers(authenSuccessActivity);
  }

  /**
   * Ends in the BindEnterprisePresenter chain.
   */
  @Override
  public void inject(CompanyAuthenActivity companyAuthenActivity) {
    companyAuthenActivityMembersInjector.injectMembers(companyAuthenActivity);
  }

  /**
   * Ends in the WaybillPresenter chain.
   */
  @Override
  public void inject(ReceiveGoodsActivity receiveGoodsActivity) {
    receiveGoodsActivityMembersInjector.injectMembers(receiveGoodsActivity);
  }

  @Override
  public void inject(NoticePreviewActivity noticePreviewActivity) {
    noticePreviewActivityMembersInjector.injectMembers(noticePreviewActivity);
  }

  @Override
  public void inject(TransferActivity transferActivity) {
    transferActivityMembersInjector.injectMembers(transferActivity);
  }

  /**
   * Ends in the LoginPresenter chain, like the password screens that follow.
   */
  @Override
  public void inject(MineSetActivity mineSetActivity) {
    mineSetActivityMembersInjector.injectMembers(mineSetActivity);
  }

  @Override
  public void inject(ModifyPwdActivity modifyPwdActivity) {
    modifyPwdActivityMembersInjector.injectMembers(modifyPwdActivity);
  }

  @Override
  public void inject(HasPwdActivity hasPwdActivity) {
    hasPwdActivityMembersInjector.injectMembers(hasPwdActivity);
  }

  @Override
  public void inject(PwdCodeActivity pwdCodeActivity) {
    pwdCodeActivityMembersInjector.injectMembers(pwdCodeActivity);
  }

  @Override
  public void inject(ApplyFaceSheetActivity applyFaceSheetActivity) {
    applyFaceSheetActivityMembersInjector.injectMembers(applyFaceSheetActivity);
  }

  /**
   * Ends in the ConsultPresenter chain.
   */
  @Override
  public void inject(MineConsultDetailActivity mineConsultDetailActivity) {
    mineConsultDetailActivityMembersInjector.injectMembers(mineConsultDetailActivity);
  }

  /**
   * Ends in the RoutePresent chain.
   */
  @Override
  public void inject(RouteFinishActivity routeFinishActivity) {
    routeFinishActivityMembersInjector.injectMembers(routeFinishActivity);
  }

  /**
   * Ends in the NetDotPresenter chain.
   */
  @Override
  public void inject(EstablishAddressActivity establishAddressActivity) {
    establishAddressActivityMembersInjector.injectMembers(establishAddressActivity);
  }

  /**
   * Ends in the LoginPresenter chain, not the NetDot one.
   */
  @Override
  public void inject(SearchDestinationActivity searchDestinationActivity) {
    searchDestinationActivityMembersInjector.injectMembers(searchDestinationActivity);
  }

  @Override
  public void inject(MineAddressActivity mineAddressActivity) {
    mineAddressActivityMembersInjector.injectMembers(mineAddressActivity);
  }

  @Override
  public void inject(SelectAddressActivity selectAddressActivity) {
    selectAddressActivityMembersInjector.injectMembers(selectAddressActivity);
  }

  @Override
  public void inject(EditFreeActivity editFreeActivity) {
    editFreeActivityMembersInjector.injectMembers(editFreeActivity);
  }

  /**
   * Ends in the ColleaguePresenter chain.
   */
  @Override
  public void inject(MineColleagueActivity mineColleagueActivity) {
    mineColleagueActivityMembersInjector.injectMembers(mineColleagueActivity);
  }

  @Override
  public void inject(ToExamineActivity toExamineActivity) {
    toExamineActivityMembersInjector.injectMembers(toExamineActivity);
  }

  /**
   * Ends in the ConsultPresenter chain.
   */
  @Override
  public void inject(MineConsultActivity mineConsultActivity) {
    mineConsultActivityMembersInjector.injectMembers(mineConsultActivity);
  }

  /**
   * Ends in the NetDotPresenter chain, shared with EstablishAddressActivity.
   */
  @Override
  public void inject(SelectDotActivity selectDotActivity) {
    selectDotActivityMembersInjector.injectMembers(selectDotActivity);
  }

  /**
   * Ends in the RoutePresent chain.
   */
  @Override
  public void inject(RouteFastActivity routeFastActivity) {
    routeFastActivityMembersInjector.injectMembers(routeFastActivity);
  }

  /**
   * Ends in the LoginPresenter chain through successActivityMembersInjector.
   */
  @Override
  public void inject(SuccessActivity applySuccessActivity) {
    successActivityMembersInjector.injectMembers(applySuccessActivity);
  }

  @Override
  public void inject(CompanyIntroActivity companyIntroActivity) {
    companyIntroActivityMembersInjector.injectMembers(companyIntroActivity);
  }

  /**
   * Ends in the ColleaguePresenter chain.
   */
  @Override
  public void inject(CheckColleageActivity checkColleageActivity) {
    checkColleageActivityMembersInjector.injectMembers(checkColleageActivity);
  }

  /**
   * Ends in the BindEnterprisePresenter chain.
   */
  @Override
  public void inject(ApplyAddActivity applyAddActivity) {
    applyAddActivityMembersInjector.injectMembers(applyAddActivity);
  }

  /**
   * Ends in the LoginPresenter chain, as do the three extend screens below.
   */
  @Override
  public void inject(WebActivity webActivity) {
    webActivityMembersInjector.injectMembers(webActivity);
  }

  @Override
  public void inject(ExtendRouteActivity extendRouteActivity) {
    extendRouteActivityMembersInjector.injectMembers(extendRouteActivity);
  }

  @Override
  public void inject(ExtendDetailActivity extendDetailActivity) {
    extendDetailActivityMembersInjector.injectMembers(extendDetailActivity);
  }

  @Override
  public void inject(ExtendAccoutDetailActivity extendAccoutDetailActivity) {
    extendAccoutDetailActivityMembersInjector.injectMembers(extendAccoutDetailActivity);
  }

  /**
   * Ends in the ConsultPresenter chain.
   */
  @Override
  public void inject(ConsultOnlineActivity consultOnlineActivity) {
    consultOnlineActivityMembersInjector.injectMembers(consultOnlineActivity);
  }

  @Override
  public void inject(FirstPageActivity firstPageActivity) {
    firstPageActivityMembersInjector.injectMembers(firstPageActivity);
  }

  /**
   * Ends in the LitigantCasePresenter chain.
   */
  @Override
  public void inject(ApplyHelpActivity applyHelpActivity) {
    applyHelpActivityMembersInjector.injectMembers(applyHelpActivity);
  }

  @Override
  public void inject(CaseAppealActivity caseAppealActivity) {
    caseAppealActivityMembersInjector.injectMembers(caseAppealActivity);
  }

  /**
   * Ends in the LawyerPresenter chain.
   */
  @Override
  public void inject(LawerDetailActivity lawerDetailActivity) {
    lawerDetailActivityMembersInjector.injectMembers(lawerDetailActivity);
  }

  @Override
  public void inject(LawerComDetailActivity lawerComDetailActivity) {
    lawerComDetailActivityMembersInjector.injectMembers(lawerComDetailActivity);
  }

  /**
   * Ends in the ConsultPresenter chain.
   */
  @Override
  public void inject(ConsultDetailActivity consultDetailActivity) {
    consultDetailActivityMembersInjector.injectMembers(consultDetailActivity);
  }

  /**
   * Ends in the LitigantCasePresenter chain.
   */
  @Override
  public void inject(MineLawCaseActivity mineLawCaseActivity) {
    mineLawCaseActivityMembersInjector.injectMembers(mineLawCaseActivity);
  }

  @Override
  public void inject(PayHelpActivity payHelpActivity) {
    payHelpActivityMembersInjector.injectMembers(payHelpActivity);
  }

  /**
   * Ends in the LitigantCasePresenter chain, not the Proof chain.
   */
  @Override
  public void inject(AddProofActivity addProofActivity) {
    addProofActivityMembersInjector.injectMembers(addProofActivity);
  }

  @Override
  public void inject(MineCaseDetailActivity mineCaseDetailActivity) {
    mineCaseDetailActivityMembersInjector.injectMembers(mineCaseDetailActivity);
  }

  /**
   * Ends in the LoginPresenter chain.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * Ends in the ProofPresenter chain.
   */
  @Override
  public void inject(SignatureActivity signatureActivity) {
    signatureActivityMembersInjector.injectMembers(signatureActivity);
  }

  /**
   * Ends in the PersonInfoPresenter chain.
   */
  @Override
  public void inject(LawyerAuthenActivity lawyerAuthenActivity) {
    lawyerAuthenActivityMembersInjector.injectMembers(lawyerAuthenActivity);
  }

  /**
   * Ends in the ProofPresenter chain.
   */
  @Override
  public void inject(EvaluateActivity evaluateActivity) {
    evaluateActivityMembersInjector.injectMembers(evaluateActivity);
  }

  /**
   * Ends in the LitigantTextPresenter chain.
   */
  @Override
  public void inject(AddTextActivity addTextActivity) {
    addTextActivityMembersInjector.injectMembers(addTextActivity);
  }

  @Override
  public void inject(LawyerAuthenNextActivity lawyerAuthenNextActivity) {
    lawyerAuthenNextActivityMembersInjector.injectMembers(lawyerAuthenNextActivity);
  }

  /**
   * Ends in the LitigantCasePresenter chain.
   */
  @Override
  public void inject(AddFamilyActivity addFamilyActivity) {
    addFamilyActivityMembersInjector.injectMembers(addFamilyActivity);
  }

  /**
   * Ends in the LawerFirmPresenter chain.
   */
  @Override
  public void inject(SearchLawFirmActivity searchLawFirmActivity) {
    searchLawFirmActivityMembersInjector.injectMembers(searchLawFirmActivity);
  }

  /**
   * Ends in the PersonInfoPresenter chain.
   */
  @Override
  public void inject(LawyFirmAuthenActivity lawyFirmAuthenActivity) {
    lawyFirmAuthenActivityMembersInjector.injectMembers(lawyFirmAuthenActivity);
  }

  @Override
  public void inject(MineLitigantActivity mineLitigantActivity) {
    mineLitigantActivityMembersInjector.injectMembers(mineLitigantActivity);
  }

  @Override
  public void inject(LawyMineCaseActivity lawyMineCaseActivity) {
    lawyMineCaseActivityMembersInjector.injectMembers(lawyMineCaseActivity);
  }

  @Override
  public void inject(ScheduleDayActivity scheduleDayActivity) {
    scheduleDayActivityMembersInjector.injectMembers(scheduleDayActivity);
  }

  @Override
  public void inject(SimpleAddFirmActivity simpleAddFirmActivity) {
    simpleAddFirmActivityMembersInjector.injectMembers(simpleAddFirmActivity);
  }

  @Override
  public void inject(MineMemoranActivity mineMemoranActivity) {
    mineMemoranActivityMembersInjector.injectMembers(mineMemoranActivity);
  }

  /**
   * Ends in the LitigantTextPresenter chain, like the reply screen below.
   */
  @Override
  public void inject(ReceptionRecordActivity receptionRecordActivity) {
    receptionRecordActivityMembersInjector.injectMembers(receptionRecordActivity);
  }

  @Override
  public void inject(ReceptionReplyActivity receptionReplyActivity) {
    receptionReplyActivityMembersInjector.injectMembers(receptionReplyActivity);
  }

  @Override
  public void inject(AddQuesActivity addQuesActivity) {
    addQuesActivityMembersInjector.injectMembers(addQuesActivity);
  }

  @Override
  public void inject(TextDetailActivity textDetailActivity) {
    textDetailActivityMembersInjector.injectMembers(textDetailActivity);
  }

  /**
   * Ends in the ProofPresenter chain.
   */
  @Override
  public void inject(GroupListActivity groupListActivity) {
    groupListActivityMembersInjector.injectMembers(groupListActivity);
  }

  @Override
  public void inject(PlaintiffListActivity plaintiffListActivity) {
    plaintiffListActivityMembersInjector.injectMembers(plaintiffListActivity);
  }

  /**
   * Ends in the PersonInfoPresenter chain.
   */
  @Override
  public void inject(PlaintiffAddActivity plaintiffAddActivity) {
    plaintiffAddActivityMembersInjector.injectMembers(plaintiffAddActivity);
  }

  /**
   * Ends in the LawyerPresenter chain.
   */
  @Override
  public void inject(LawyerListActivity lawyerListActivity) {
    lawyerListActivityMembersInjector.injectMembers(lawyerListActivity);
  }

  /**
   * Ends in the LitigantTextPresenter chain.
   */
  @Override
  public void inject(WeiContractActivity weiContractActivity) {
    weiContractActivityMembersInjector.injectMembers(weiContractActivity);
  }

  @Override
  public void inject(CaseNextActivity caseNextActivity) {
    caseNextActivityMembersInjector.injectMembers(caseNextActivity);
  }

  /**
   * Uses proofDetailActivityMembersInjector, which ends in the ProofPresenter chain, whatever the
   * parameter is named.
   */
  @Override
  public void inject(ProofDetailActivity caseNextActivity) {
    proofDetailActivityMembersInjector.injectMembers(caseNextActivity);
  }

  /**
   * Ends in the LoginPresenter chain.
   */
  @Override
  public void inject(TextTypeAddActivity textTypeAddActivity) {
    textTypeAddActivityMembersInjector.injectMembers(textTypeAddActivity);
  }

  @Override
  public void inject(TextMouldListActivity textMouldListActivity) {
    textMouldListActivityMembersInjector.injectMembers(textMouldListActivity);
  }

  /**
   * Ends in the LitigantCasePresenter chain.
   */
  @Override
  public void inject(CaseStatusActivity caseStatusActivity) {
    caseStatusActivityMembersInjector.injectMembers(caseStatusActivity);
  }

  @Override
  public void inject(PlaintiffShowActivity plaintiffShowActivity) {
    plaintiffShowActivityMembersInjector.injectMembers(plaintiffShowActivity);
  }

  @Override
  public void inject(MineAccroActivity mineAccroActivity) {
    mineAccroActivityMembersInjector.injectMembers(mineAccroActivity);
  }

  @Override
  public void inject(QuestEditActivity questEditActivity) {
    questEditActivityMembersInjector.injectMembers(questEditActivity);
  }

  @Override
  public void inject(TextImgActivity textImgActivity) {
    textImgActivityMembersInjector.injectMembers(textImgActivity);
  }

  /**
   * Ends in the MineWalletPresenter chain.
   */
  @Override
  public void inject(TiXianActivity tiXianActivity) {
    tiXianActivityMembersInjector.injectMembers(tiXianActivity);
  }

  @Override
  public void inject(AddSuggestActivity addSuggestActivity) {
    addSuggestActivityMembersInjector.injectMembers(addSuggestActivity);
  }

  /**
   * Ends in the LawerFirmPresenter chain, shared with the rule detail and MineGuWenAdd screens.
   */
  @Override
  public void inject(SearchRuleActivity searchRuleActivity) {
    searchRuleActivityMembersInjector.injectMembers(searchRuleActivity);
  }

  @Override
  public void inject(RuleDetailActivity ruleDetailActivity) {
    ruleDetailActivityMembersInjector.injectMembers(ruleDetailActivity);
  }

  @Override
  public void inject(MineGuWenAddActivity mineGuWenAddActivity) {
    mineGuWenAddActivityMembersInjector.injectMembers(mineGuWenAddActivity);
  }

  @Override
  public void inject(ImgPicActivity imgPicActivity) {
    imgPicActivityMembersInjector.injectMembers(imgPicActivity);
  }

  /**
   * Ends in the LitigantTextPresenter chain.
   */
  @Override
  public void inject(OnlineProductActivity onlineProductActivity) {
    onlineProductActivityMembersInjector.injectMembers(onlineProductActivity);
  }

  /**
   * Collects the two required inputs. Setters return the Builder for chaining and may be called
   * more than once; the last non-null value is kept.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks both inputs before constructing, so a missing input fails here with
     * IllegalStateException rather than later inside initialize. Each call returns a new
     * component, built from whatever module and app component the Builder holds at that moment.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException. As a result, an IllegalStateException from
     * build only means this setter was never called.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Null is refused here, just as in activityModule. The stored AppComponent is read when build
     * constructs the component, so changing it afterwards affects only components built later.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
