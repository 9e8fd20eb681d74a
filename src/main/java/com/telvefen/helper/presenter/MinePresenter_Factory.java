/*
 * Creates MinePresenter objects for Dagger. get() takes a RetrofitHelper from its provider, passes
 * it to the constructor and then runs the members injector on the new presenter. Each call builds
 * a separate presenter and asks the provider again.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MinePresenter get() {
    MinePresenter instance = new MinePresenter(retrofitHelperProvider.get());
    // Member injection runs after the constructor, so any injected fields are set after the
    // helper.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MinePresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
