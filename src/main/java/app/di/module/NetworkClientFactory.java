package app.di.module;

import com.solvibex.skrillpayments.di.module.RetrofitModule;
import com.fenretia.wallet.networking.NetworkClient;
import com.fenretia.wallet.networking.translator.ErrorProcessorFactory;

import navigation2.FeatureConfig;

import networking.InterceptorsProvider;

import session.IdentifierSource;

public final class NetworkClientFactory implements ur.d<NetworkClient.NetworkClientParameters> {

  /**
   * Arguments go to provideNetworkClientParameters in this order: headerProvider,
   * responseValidator, retryableExceptions, then rxErrorProcessorFactory. The result passes
   * through ur.g.d.
   */
  public static NetworkClient.NetworkClientParameters provideNetworkClient(RetrofitModule instance,
      IdentifierSource headerProvider, InterceptorsProvider responseValidator,
      FeatureConfig retryableExceptions, ErrorProcessorFactory rxErrorProcessorFactory) {
    return ur.g.d(instance.provideNetworkClientParameters( headerProvider,  responseValidator,  retryableExceptions,  rxErrorProcessorFactory));
  }


}
