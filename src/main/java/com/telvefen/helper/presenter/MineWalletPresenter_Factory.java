/*
 * Creates a new MineWalletPresenter on each get: a RetrofitHelper from the provider goes to the
 * constructor, then the members injector runs on the built instance before it is returned.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineWalletPresenter_Factory implements Factory<MineWalletPresenter> {
  private final MembersInjector<MineWalletPresenter> membersInjector;
  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public MineWalletPresenter_Factory(
      MembersInjector<MineWalletPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public MineWalletPresenter get() {
    MineWalletPresenter instance = new MineWalletPresenter(retrofitHelperProvider.get());
    // Runs after construction because it needs the instance; anything it sets is not yet set while
    // the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point; it adds no caching, so each get still builds a new presenter.
   */
  public static Factory<MineWalletPresenter> create(
      MembersInjector<MineWalletPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new MineWalletPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
