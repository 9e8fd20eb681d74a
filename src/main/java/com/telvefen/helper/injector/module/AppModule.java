package com.telvefen.helper.injector.module;

import com.telvefen.helper.app.App;
import com.telvefen.helper.injector.scope.ContextLife;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings. RetrofitHelper is not provided here: it comes from its own @Inject
 * constructor.
 */
@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    @ContextLife("Application")
    App provideApplicationContext() {
        return application;
    }
}
