/*
 * Builds ShopCarPresenter instances for dependency injection: each get call creates a new
 * presenter from whatever helper the RetrofitHelper provider returns, then applies member
 * injection before handing it out. The static create method just wraps the constructor.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopCarPresenter_Factory implements Factory<ShopCarPresenter> {
    private final MembersInjector<ShopCarPresenter> membersInjector;

    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    public ShopCarPresenter_Factory(
            MembersInjector<ShopCarPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public ShopCarPresenter get() {
        ShopCarPresenter instance =
                new ShopCarPresenter(mRetrofitHelperProvider.get());
        // Member injection has to follow the constructor call, because it needs a finished
        // instance to fill.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ShopCarPresenter> create(
            MembersInjector<ShopCarPresenter> membersInjector,
            Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new ShopCarPresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
