/*
 * Static helper that builds a Retrofit.Builder through RetrofitModule from an interceptors
 * provider, Moshi, a logger, a feature config and retryable exceptions, passed in that order. A
 * null builder from the module raises NullPointerException here.
 */
package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;
import com.squareup.moshi.Moshi;

import analytics.Logger2;

import app.error.RetryableExceptions;

import navigation2.FeatureConfig;

import networking.InterceptorsProvider;

import retrofit2.Retrofit;
import inject.Factory;
import dagger.internal.Preconditions;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {

  public static Retrofit.Builder provideRetrofitBuilder(RetrofitModule instance,
      InterceptorsProvider errorProcessorFactory, Moshi moshi, Logger2 logger,
      FeatureConfig featureToggles, RetryableExceptions retryableExceptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitBuilder( errorProcessorFactory,  moshi,  logger,  featureToggles,  retryableExceptions));
  }


}
