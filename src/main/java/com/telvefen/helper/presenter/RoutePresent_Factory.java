/*
 * Builds RoutePresent instances for dependency injection: each get call makes a new presenter from
 * the RetrofitHelper provider, then runs member injection on it before returning it. create is a
 * static shortcut to the constructor.
 */
package com.telvefen.helper.presenter;

import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoutePresent_Factory implements Factory<RoutePresent> {
    private final MembersInjector<RoutePresent> membersInjector;

    private final Provider<RetrofitHelper> retrofitHelperProvider;

    public RoutePresent_Factory(
            MembersInjector<RoutePresent> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        this.membersInjector = membersInjector;
        this.retrofitHelperProvider = retrofitHelperProvider;
    }

    @Override
    public RoutePresent get() {
        RoutePresent instance =
                new RoutePresent(retrofitHelperProvider.get());
        // Member injection runs after construction, so any injected fields are filled only once
        // the constructor has finished.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RoutePresent> create(
            MembersInjector<RoutePresent> membersInjector,
            Provider<RetrofitHelper> retrofitHelperProvider) {
        return new RoutePresent_Factory(membersInjector, retrofitHelperProvider);
    }
}
