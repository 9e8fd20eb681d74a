/*
 * Builds LawyerPresenter objects for Dagger: get() asks the provider for a RetrofitHelper, hands
 * it to the constructor, then has the members injector fill the injected fields and methods.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LawyerPresenter_Factory implements Factory<LawyerPresenter> {
    private final MembersInjector<LawyerPresenter> membersInjector;
    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public LawyerPresenter_Factory(MembersInjector<LawyerPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public LawyerPresenter get() {
        // Every call constructs a new presenter, because this factory keeps no cached instance.
        LawyerPresenter instance = new LawyerPresenter(this.retrofitHelperProvider.get());
        // Member injection runs only after the constructor returns, so injected members are still
        // unset inside the constructor.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<LawyerPresenter> create(MembersInjector<LawyerPresenter> membersInjector, Provider<RetrofitHelper> retrofitHelperProvider) {
        return new LawyerPresenter_Factory(membersInjector, retrofitHelperProvider);
    }
}
