/*
 * Dagger Factory held in a single enum constant; every get() builds a new RetrofitHelper instead
 * of reusing one.
 */
package com.telvefen.helper.moder.http;

import dagger.internal.Factory;

public enum RetrofitHelper_Factory implements Factory<RetrofitHelper> {
  INSTANCE;

  @Override
  public RetrofitHelper get() {
    return new RetrofitHelper();
  }

  public static Factory<RetrofitHelper> create() {
    return INSTANCE;
  }
}
