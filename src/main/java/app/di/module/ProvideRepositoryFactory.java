package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;
import com.squareup.moshi.Moshi;

import analytics.Logger2;

import app.error.RetryableExceptions;

import navigation2.FeatureConfig;

import networking.InterceptorsProvider;
import networking.RetrofitFactory;

public final class ProvideRepositoryFactory implements ur.d<RetrofitFactory> {

  /**
   * Builds the RetrofitFactory through the module's provideErrorHandlingAdapter, passing all five
   * dependencies in declared order. The result passes through ur.g.d.
   */
  public static RetrofitFactory provideRepository(RetrofitModule instance,
      InterceptorsProvider errorProcessorFactory, Moshi moshi, Logger2 logger,
      FeatureConfig featureToggles, RetryableExceptions retryableExceptions) {
    return ur.g.d(instance.provideErrorHandlingAdapter( errorProcessorFactory,  moshi,  logger,  featureToggles,  retryableExceptions));
  }


}
