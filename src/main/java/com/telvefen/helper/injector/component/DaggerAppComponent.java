/*
 * Dagger component for the app graph, built through Builder, which refuses to build without an
 * AppModule. initialize wraps the module's App factory in a ScopedProvider, so getContext fetches
 * the App once and returns that same instance afterwards. retrofitHelper creates a RetrofitHelper
 * factory on each call with no scoping here, so what it returns depends on that factory.
 */
package com.telvefen.helper.injector.component;

import com.telvefen.helper.app.App;
import com.telvefen.helper.injector.module.AppModule;
import com.telvefen.helper.injector.module.AppModule_ProvideApplicationContextFactory;
import com.telvefen.helper.moder.http.RetrofitHelper;
import com.telvefen.helper.moder.http.RetrofitHelper_Factory;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Scoped: the first get() caches the module's App for the component's lifetime.
    this.provideApplicationContextProvider = ScopedProvider.create(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public RetrofitHelper retrofitHelper() {
    return RetrofitHelper_Factory.create().get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        // Fails at build time rather than on first use of getContext.
        throw new IllegalStateException("appModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        // Null is rejected immediately, before build is called.
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }
  }
}
