/*
 * Creates a new NetDotPresenter on each get: the constructor receives a RetrofitHelper from the
 * provider, and then the members injector runs on the instance before it is returned.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetDotPresenter_Factory implements Factory<NetDotPresenter> {
  private final MembersInjector<NetDotPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public NetDotPresenter_Factory(
      MembersInjector<NetDotPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public NetDotPresenter get() {
    NetDotPresenter instance = new NetDotPresenter(retrofitHelperProvider.get());
    // Needs the built instance, so it can only run after the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point; it adds no caching, so each get still returns a new presenter.
   */
  public static Factory<NetDotPresenter> create(
      MembersInjector<NetDotPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new NetDotPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
