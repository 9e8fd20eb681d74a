/*
 * Builds ConsultPresenter instances for Dagger. get() takes a RetrofitHelper from its provider and
 * calls the injecting constructor. It then lets the MembersInjector fill any injectable members
 * before returning the presenter.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConsultPresenter_Factory implements Factory<ConsultPresenter> {
  private final MembersInjector<ConsultPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ConsultPresenter_Factory(
      MembersInjector<ConsultPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ConsultPresenter get() {
    // The constructor has to run first because members injection needs an existing object. Each
    // get() call creates a new presenter.
    ConsultPresenter instance =
        new ConsultPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConsultPresenter> create(
      MembersInjector<ConsultPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    // A static entry point that only wraps the two arguments in a new factory.
    return new ConsultPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
