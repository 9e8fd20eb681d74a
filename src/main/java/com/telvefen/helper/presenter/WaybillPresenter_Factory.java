/*
 * Builds WaybillPresenter instances for Dagger. get() takes a RetrofitHelper from its provider,
 * passes it to the constructor, then runs the members injector on the new object before returning
 * it. Each get() call makes a fresh presenter, and create() is a static shorthand for the
 * constructor.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WaybillPresenter_Factory implements Factory<WaybillPresenter> {
  private final MembersInjector<WaybillPresenter> membersInjector;

  private final Provider<RetrofitHelper> mRetrofitHelperProvider;

  public WaybillPresenter_Factory(
      MembersInjector<WaybillPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    this.membersInjector = membersInjector;
    this.mRetrofitHelperProvider = mRetrofitHelperProvider;
  }

  @Override
  public WaybillPresenter get() {
    WaybillPresenter instance =
        new WaybillPresenter(mRetrofitHelperProvider.get());
    // Member injection runs after construction, so fields it fills are not yet set while the
    // WaybillPresenter constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WaybillPresenter> create(
      MembersInjector<WaybillPresenter> membersInjector,
      Provider<RetrofitHelper> mRetrofitHelperProvider) {
    return new WaybillPresenter_Factory(membersInjector, mRetrofitHelperProvider);
  }
}
