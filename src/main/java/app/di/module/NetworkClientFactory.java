/*
 * Static helper that builds NetworkClient.NetworkClientParameters by handing an IdentifierSource,
 * an InterceptorsProvider, a FeatureConfig and an ErrorProcessorFactory to RetrofitModule. The
 * class keeps no state; the caller supplies the module instance and every dependency.
 */
package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;
import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import navigation2.FeatureConfig;

import networking.InterceptorsProvider;

import session.IdentifierSource;
import inject.Factory;
import dagger.internal.Preconditions;

public final class NetworkClientFactory implements Factory<NetworkClient.NetworkClientParameters> {

  /**
   * Arguments go to provideNetworkClientParameters in this order: headerProvider,
   * responseValidator, retryableExceptions, then rxErrorProcessorFactory. The result passes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static NetworkClient.NetworkClientParameters provideNetworkClient(RetrofitModule instance,
      IdentifierSource headerProvider, InterceptorsProvider responseValidator,
      FeatureConfig retryableExceptions, ErrorProcessorFactory rxErrorProcessorFactory) {
    // A null from the module raises NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkClientParameters( headerProvider,  responseValidator,  retryableExceptions,  rxErrorProcessorFactory));
  }


}
