/*
 * Dagger factory that builds a LitigantTextPresenter from a provided RetrofitHelper and then runs
 * member injection on it; each get() call returns a new instance.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LitigantTextPresenter_Factory implements Factory<LitigantTextPresenter> {
    private final MembersInjector<LitigantTextPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public LitigantTextPresenter_Factory(MembersInjector<LitigantTextPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public LitigantTextPresenter get() {
        // Constructor injection comes first, and member injection runs on the finished object, so
        // injected members are set only after the constructor has run.
        LitigantTextPresenter instance = new LitigantTextPresenter(retrofitHelperProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point that wraps the two providers in a new factory.
     */
    public static Factory<LitigantTextPresenter> create(MembersInjector<LitigantTextPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new LitigantTextPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
