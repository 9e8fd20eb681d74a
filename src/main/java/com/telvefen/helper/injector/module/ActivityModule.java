/*
 * Dagger module that hands the Activity passed to its constructor to any ActivityScope binding
 * needing an Activity.
 */
package com.telvefen.helper.injector.module;

import android.app.Activity;

import com.telvefen.helper.injector.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
