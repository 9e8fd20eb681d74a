/*
 * Creates MineAddressPresenter objects for Dagger. get() gets a RetrofitHelper from the provider
 * and passes it to the presenter's constructor, then runs the members injector on the result. Each
 * call builds a new presenter, so the factory itself never holds or reuses one.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineAddressPresenter_Factory implements Factory<MineAddressPresenter> {
  private final MembersInjector<MineAddressPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MineAddressPresenter_Factory(
      MembersInjector<MineAddressPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MineAddressPresenter get() {
    // The provider is asked afresh on every call, and its value becomes the presenter's only
    // constructor argument.
    MineAddressPresenter instance = new MineAddressPresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MineAddressPresenter> create(
      MembersInjector<MineAddressPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MineAddressPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
