/*
 * Builds HomePresenter instances for Dagger. get() takes a RetrofitHelper from the provider and
 * runs the injecting constructor. It then applies the MembersInjector before returning the
 * presenter.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public HomePresenter_Factory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public HomePresenter get() {
    // Each call creates a new presenter, and members injection only runs once the constructor has
    // finished.
    HomePresenter instance =
        new HomePresenter(mRetrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    // A static shortcut that wraps the injector and the provider in a new factory.
    return new HomePresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
