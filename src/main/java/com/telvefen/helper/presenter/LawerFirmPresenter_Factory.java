/*
 * Supplies LawerFirmPresenter instances: each get() builds a new presenter from the RetrofitHelper
 * provider's current value, then runs the members injector on it before returning it.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LawerFirmPresenter_Factory implements Factory<LawerFirmPresenter> {
  private final MembersInjector<LawerFirmPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public LawerFirmPresenter_Factory(
      MembersInjector<LawerFirmPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public LawerFirmPresenter get() {
    LawerFirmPresenter instance = new LawerFirmPresenter(retrofitHelperProvider.get());
    // Construction must come first. injectMembers then fills any injectable members of the
    // finished object, so the caller receives a fully injected instance.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LawerFirmPresenter> create(
      MembersInjector<LawerFirmPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new LawerFirmPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
