/*
 * Creates ColleaguePresenter instances for dependency injection in a fixed order: get a
 * RetrofitHelper from the provider, pass it to the constructor, then run member injection on the
 * new instance and return it.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ColleaguePresenter_Factory implements Factory<ColleaguePresenter> {
  private final MembersInjector<ColleaguePresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public ColleaguePresenter_Factory(
      MembersInjector<ColleaguePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public ColleaguePresenter get() {
    ColleaguePresenter instance = new ColleaguePresenter(retrofitHelperProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Wraps both providers in a new factory. The factory keeps no cached instance, so each get()
   * still builds a fresh presenter.
   */
  public static Factory<ColleaguePresenter> create(
      MembersInjector<ColleaguePresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new ColleaguePresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
