/*
 * Builds SplashPresenter instances for dependency injection: each get call constructs a new
 * presenter with the helper from the RetrofitHelper provider, then applies member injection before
 * returning it. The static create method just wraps the constructor.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
    private final MembersInjector<SplashPresenter> membersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public SplashPresenter_Factory(
            MembersInjector<SplashPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public SplashPresenter get() {
        SplashPresenter instance =
                new SplashPresenter(mRetrofitHelperProvider.get());
        // Fields are injected only after the constructor returns, so the constructor itself sees
        // only the helper it was passed.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<SplashPresenter> create(
            MembersInjector<SplashPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new SplashPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
