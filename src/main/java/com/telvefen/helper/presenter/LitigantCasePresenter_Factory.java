/*
 * Supplies LitigantCasePresenter objects to Dagger: the constructor receives a RetrofitHelper
 * taken from the provider, and member injection follows on the finished object.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LitigantCasePresenter_Factory implements Factory<LitigantCasePresenter> {
    private final MembersInjector<LitigantCasePresenter> membersInjector;
    private final Provider<RetrofitHelper> mRetrofitHelperProvider;

    /**
     * Both dependencies are stored as given and only read when get() is called, so the helper is
     * not requested until a presenter is needed.
     */
    public LitigantCasePresenter_Factory(MembersInjector<LitigantCasePresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.mRetrofitHelperProvider = mRetrofitHelperProvider;
    }

    @Override
    public LitigantCasePresenter get() {
        LitigantCasePresenter instance = new LitigantCasePresenter(this.mRetrofitHelperProvider.get());
        // This must come after construction, because members can only be injected into an existing
        // object, and the constructor sees them unset.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LitigantCasePresenter> create(MembersInjector<LitigantCasePresenter> membersInjector, Provider<RetrofitHelper> mRetrofitHelperProvider) {
        return new LitigantCasePresenter_Factory(membersInjector, mRetrofitHelperProvider);
    }
}
