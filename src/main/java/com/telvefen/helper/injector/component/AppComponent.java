/*
 * Application-wide Dagger component built from AppModule. It exposes the App instance, under the
 * "Application" ContextLife qualifier, and a RetrofitHelper to dependent components.
 */
package com.telvefen.helper.injector.component;

import com.telvefen.helper.app.App;
import com.telvefen.helper.injector.module.AppModule;
import com.telvefen.helper.injector.scope.ContextLife;
import com.telvefen.helper.moder.http.RetrofitHelper;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    @ContextLife("Application")
    App getContext();      // 提供App的Context

    RetrofitHelper retrofitHelper();

}
