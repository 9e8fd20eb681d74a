/*
 * Builds PersonInfoPresenter for Dagger: get() constructs one with a RetrofitHelper taken from the
 * provider, then runs the members injector on it, and create() wraps both dependencies in a new
 * factory.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonInfoPresenter_Factory implements Factory<PersonInfoPresenter> {
  private final MembersInjector<PersonInfoPresenter> membersInjector;

  private final Provider<RetrofitHelper> retrofitHelperProvider;

  public PersonInfoPresenter_Factory(
      MembersInjector<PersonInfoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.retrofitHelperProvider = retrofitHelperProvider;
  }

  @Override
  public PersonInfoPresenter get() {
    PersonInfoPresenter instance = new PersonInfoPresenter(retrofitHelperProvider.get());
    // Injection runs only after the constructor returns, so injected members are not yet set
    // inside the constructor; each get() makes a new presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonInfoPresenter> create(
      MembersInjector<PersonInfoPresenter> membersInjector,
      Provider<RetrofitHelper> retrofitHelperProvider) {
    return new PersonInfoPresenter_Factory(membersInjector, retrofitHelperProvider);
  }
}
