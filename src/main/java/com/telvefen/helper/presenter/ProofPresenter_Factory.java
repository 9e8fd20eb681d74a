/*
 * Dagger factory that builds a ProofPresenter: get() constructs it with a RetrofitHelper taken
 * from the provider, then runs the members injector on the new instance before returning it.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProofPresenter_Factory implements Factory<ProofPresenter> {
  private final MembersInjector<ProofPresenter> membersInjector;
  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public ProofPresenter_Factory(
      MembersInjector<ProofPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  /**
   * A new presenter is made on each call, and injectMembers runs only after the constructor has
   * finished.
   */
  @Override
  public ProofPresenter get() {
    ProofPresenter instance = new ProofPresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that wraps the two arguments in a new factory.
   */
  public static Factory<ProofPresenter> create(
      MembersInjector<ProofPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new ProofPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
