/*
 * Static helper that turns RetrofitModule plus an interceptors provider, Moshi, a logger, a
 * feature config and retryable exceptions into a RetrofitFactory. It takes the same five
 * dependencies, in the same order, as RetrofitBuilderFactory's provideRetrofitBuilder, but calls
 * the module's provideErrorHandlingAdapter instead.
 */
package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;
import com.squareup.moshi.Moshi;

import analytics.Logger2;

import app.error.RetryableExceptions;

import navigation2.FeatureConfig;

import networking.InterceptorsProvider;
import networking.RetrofitFactory;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ProvideRepositoryFactory implements Factory<RetrofitFactory> {

  /**
   * Builds the RetrofitFactory through the module's provideErrorHandlingAdapter, passing all five
   * dependencies in declared order. The result passes through Preconditions.checkNotNullFromProvides.
   */
  public static RetrofitFactory provideRepository(RetrofitModule instance,
      InterceptorsProvider errorProcessorFactory, Moshi moshi, Logger2 logger,
      FeatureConfig featureToggles, RetryableExceptions retryableExceptions) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorHandlingAdapter( errorProcessorFactory,  moshi,  logger,  featureToggles,  retryableExceptions));
  }


}
