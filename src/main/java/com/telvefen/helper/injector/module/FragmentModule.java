package com.telvefen.helper.injector.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.telvefen.helper.injector.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment's host activity; null while the fragment is not attached.
     */
    @Provides
    @FragmentScope
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
