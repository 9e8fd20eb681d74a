/*
 * Implements FragmentComponent by building a fixed graph of providers and member injectors once,
 * in initialize. Each inject overload then forwards to the injector built for that fragment type.
 * Data flows from AppComponent's RetrofitHelper into six presenter factories, and each presenter
 * factory feeds a BaseFragment injector. Each fragment's injector delegates to the BaseFragment
 * injector for its presenter type, so several fragments share one chain. The Activity comes from
 * FragmentModule through a caching provider, and a Builder must receive both a FragmentModule and
 * an AppComponent before build can create an instance.
 */
package com.telvefen.helper.injector.component;

import android.app.Activity;

import com.telvefen.helper.base.BaseFragment;
import com.telvefen.helper.base.BaseFragment_MembersInjector;
import com.telvefen.helper.injector.module.FragmentModule;
import com.telvefen.helper.injector.module.FragmentModule_ProvideActivityFactory;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.presenter.HomePresenter;
import com.telvefen.helper.presenter.HomePresenter_Factory;
import com.telvefen.helper.presenter.LawyerPresenter;
import com.telvefen.helper.presenter.LawyerPresenter_Factory;
import com.telvefen.helper.presenter.LitigantCasePresenter;
import com.telvefen.helper.presenter.LitigantCasePresenter_Factory;
import com.telvefen.helper.presenter.LitigantTextPresenter;
import com.telvefen.helper.presenter.LitigantTextPresenter_Factory;
import com.telvefen.helper.presenter.MinePresenter;
import com.telvefen.helper.presenter.MinePresenter_Factory;
import com.telvefen.helper.presenter.ProofPresenter;
import com.telvefen.helper.presenter.ProofPresenter_Factory;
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

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Shared by all six presenter factories. It reads from AppComponent lazily, on each get, rather
   * than once at build time.
   */
  private Provider<RetrofitHelper> retrofitHelperProvider;

  /**
   * The unsuffixed and numbered BaseFragment injectors map to presenter types in the order Home,
   * Lawyer, Mine, LitigantCase, LitigantText and Proof. Fragments reuse the one for their
   * presenter, which is why there are ten fragment injectors but only six of these.
   */
  private MembersInjector<BaseFragment<HomePresenter>> baseFragmentMembersInjector;

  private Provider<HomePresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<BaseFragment<LawyerPresenter>> baseFragmentMembersInjector1;

  private Provider<LawyerPresenter> lawyerPresenterProvider;

  private MembersInjector<LawyerListFragment> lawyerListFragmentMembersInjector;

  private MembersInjector<BaseFragment<MinePresenter>> baseFragmentMembersInjector2;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<BaseFragment<LitigantCasePresenter>> baseFragmentMembersInjector3;

  private Provider<LitigantCasePresenter> litigantCasePresenterProvider;

  private MembersInjector<LawCaseDetailFragment> lawCaseDetailFragmentMembersInjector;

  private MembersInjector<CaseDetailFragment> caseDetailFragmentMembersInjector;

  private MembersInjector<BaseFragment<LitigantTextPresenter>> baseFragmentMembersInjector4;

  private Provider<LitigantTextPresenter> litigantTextPresenterProvider;

  private MembersInjector<LawTextlFragment> lawTextlFragmentMembersInjector;

  private MembersInjector<BaseFragment<ProofPresenter>> baseFragmentMembersInjector5;

  private Provider<ProofPresenter> proofPresenterProvider;

  private MembersInjector<ProofFragment> proofFragmentMembersInjector;

  private MembersInjector<LawyerFragment> lawyerFragmentMembersInjector;

  private MembersInjector<MessageListFragment> messageListFragmentMembersInjector;

  private MembersInjector<LawyCaseFragment> lawyCaseFragmentMembersInjector;

  /**
   * Wrapped in ScopedProvider, so the Activity from FragmentModule is fetched once and then
   * returned unchanged for the life of this component.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Reached only through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here, because each create call receives the current value of a field.
   * retrofitHelperProvider must be assigned before the presenter factories, each presenter
   * provider before its BaseFragment injector, and each BaseFragment injector before the fragment
   * injectors that delegate to it. Reversing any pair would hand a null into the chain.
   */
  private void initialize(final Builder builder) {

    this.provideActivityProvider =
        ScopedProvider.create(
            FragmentModule_ProvideActivityFactory.create(builder.fragmentModule));

    this.retrofitHelperProvider =
        new Factory<RetrofitHelper>() {
          // Captures the builder's AppComponent in a final field, so changing the builder after
          // build does not affect this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public RetrofitHelper get() {
            // Asked on every get, with no caching here; whether callers see the same
            // RetrofitHelper depends on how AppComponent provides it.
            RetrofitHelper provided = appComponent.retrofitHelper();
            // Fails fast with NullPointerException instead of letting a null RetrofitHelper reach
            // a presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op injector means HomePresenter gets nothing beyond what the factory passes it. Since
    // the factory is not wrapped in ScopedProvider, nothing in this component caches presenters.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(), retrofitHelperProvider);

    // Fills BaseFragment's injected members from homePresenterProvider. The no-op passed first
    // stands for BaseFragment's own supertypes, which have nothing to inject.
    this.baseFragmentMembersInjector =
        BaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), homePresenterProvider);

    // HomeFragment adds no injected members of its own, so its injector only forwards to the
    // BaseFragment injector bound to HomePresenter.
    this.homeFragmentMembersInjector =
        MembersInjectors.<HomeFragment>delegatingTo(baseFragmentMembersInjector);

    this.lawyerPresenterProvider =
        LawyerPresenter_Factory.create(
            MembersInjectors.<LawyerPresenter>noOp(), retrofitHelperProvider);

    this.baseFragmentMembersInjector1 =
        BaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), lawyerPresenterProvider);

    this.lawyerListFragmentMembersInjector =
        MembersInjectors.<LawyerListFragment>delegatingTo(baseFragmentMembersInjector1);

    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(), retrofitHelperProvider);

    this.baseFragmentMembersInjector2 =
        BaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), minePresenterProvider);

    this.mineFragmentMembersInjector =
        MembersInjectors.<MineFragment>delegatingTo(baseFragmentMembersInjector2);

    this.litigantCasePresenterProvider =
        LitigantCasePresenter_Factory.create(
            MembersInjectors.<LitigantCasePresenter>noOp(), retrofitHelperProvider);

    this.baseFragmentMembersInjector3 =
        BaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), litigantCasePresenterProvider);

    this.lawCaseDetailFragmentMembersInjector =
        MembersInjectors.<LawCaseDetailFragment>delegatingTo(baseFragmentMembersInjector3);

    // CaseDetailFragment shares the LitigantCasePresenter chain with LawCaseDetailFragment; each
    // inject still asks the provider for its own presenter.
    this.caseDetailFragmentMembersInjector =
        MembersInjectors.<CaseDetailFragment>delegatingTo(baseFragmentMembersInjector3);

    this.litigantTextPresenterProvider =
        LitigantTextPresenter_Factory.create(
            MembersInjectors.<LitigantTextPresenter>noOp(), retrofitHelperProvider);

    this.baseFragmentMembersInjector4 =
        BaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), litigantTextPresenterProvider);

    this.lawTextlFragmentMembersInjector =
        MembersInjectors.<LawTextlFragment>delegatingTo(baseFragmentMembersInjector4);

    this.proofPresenterProvider =
        ProofPresenter_Factory.create(
            MembersInjectors.<ProofPresenter>noOp(), retrofitHelperProvider);

    this.baseFragmentMembersInjector5 =
        BaseFragment_MembersInjector.create(MembersInjectors.<BaseFragment>noOp(), proofPresenterProvider);

    this.proofFragmentMembersInjector =
        MembersInjectors.<ProofFragment>delegatingTo(baseFragmentMembersInjector5);

    // LawyerFragment is wired to the HomePresenter injector, not the LawyerPresenter one, so it
    // receives a HomePresenter.
    this.lawyerFragmentMembersInjector =
        MembersInjectors.<LawyerFragment>delegatingTo(baseFragmentMembersInjector);

    // MessageListFragment likewise reuses the MinePresenter chain, and LawyCaseFragment below
    // reuses the LitigantCasePresenter chain.
    this.messageListFragmentMembersInjector =
        MembersInjectors.<MessageListFragment>delegatingTo(baseFragmentMembersInjector2);

    this.lawyCaseFragmentMembersInjector =
        MembersInjectors.<LawyCaseFragment>delegatingTo(baseFragmentMembersInjector3);
  }

  @Override
  public Activity getActivity() {
    // Returns the same Activity on every call for this component, through the caching provider.
    return provideActivityProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    // Each inject call draws from the unscoped presenter factory, so injecting the same fragment
    // twice requests a new HomePresenter each time.
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(LawyerListFragment lawyerListFragment) {
    lawyerListFragmentMembersInjector.injectMembers(lawyerListFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(LawCaseDetailFragment lawCaseDetailFragment) {
    lawCaseDetailFragmentMembersInjector.injectMembers(lawCaseDetailFragment);
  }

  @Override
  public void inject(CaseDetailFragment caseDetailFragment) {
    caseDetailFragmentMembersInjector.injectMembers(caseDetailFragment);
  }

  @Override
  public void inject(LawTextlFragment lawTextlFragment) {
    lawTextlFragmentMembersInjector.injectMembers(lawTextlFragment);
  }

  @Override
  public void inject(ProofFragment proofFragment) {
    proofFragmentMembersInjector.injectMembers(proofFragment);
  }

  @Override
  public void inject(LawyerFragment lawyerFragment) {
    lawyerFragmentMembersInjector.injectMembers(lawyerFragment);
  }

  @Override
  public void inject(MessageListFragment messageListFragment) {
    messageListFragmentMembersInjector.injectMembers(messageListFragment);
  }

  @Override
  public void inject(LawyCaseFragment lawyCaseFragment) {
    lawyCaseFragmentMembersInjector.injectMembers(lawyCaseFragment);
  }

  public static final class Builder {
    private FragmentModule fragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and build reports the missing one with IllegalStateException. Each
     * call returns a separate component with its own Activity cache.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException; calling it again replaces the stored
     * module.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
