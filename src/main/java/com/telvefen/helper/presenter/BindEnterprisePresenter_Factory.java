/*
 * Creates BindEnterprisePresenter instances for dependency injection. get() asks the provider for
 * a RetrofitHelper, builds the presenter with it, then runs member injection on the new instance
 * before returning it.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindEnterprisePresenter_Factory
    implements Factory<BindEnterprisePresenter> {
  private final MembersInjector<BindEnterprisePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public BindEnterprisePresenter_Factory(
      MembersInjector<BindEnterprisePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public BindEnterprisePresenter get() {
    // Each get() builds a new presenter and calls the provider again, so whether the
    // RetrofitHelper is shared depends on the provider.
    BindEnterprisePresenter instance = new BindEnterprisePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BindEnterprisePresenter> create(
      MembersInjector<BindEnterprisePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new BindEnterprisePresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
