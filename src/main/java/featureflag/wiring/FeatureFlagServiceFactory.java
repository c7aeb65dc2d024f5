package featureflag.wiring;

import android.content.Context;

import analytics.Logger2;

import app.auth.AccountVerifier;

import app.client.ClientInfoProvider;

import app.featureflags.FeatureClient;

import com.fenretia.wallet.taldaria.domain.repository.CustomerAttributesProvider;

import injection.fragment.Factories;
import injection.fragment.Factory;

public final class FeatureFlagServiceFactory implements Factory<FeatureClient> {
  /**
   * Static helper; the caller supplies the providers object rather than this factory holding one.
   */
  public static FeatureClient provideFeatureFlags(FeatureFlagProviders instance,
      Context context, AccountVerifier accountVerifier,
      CustomerAttributesProvider customerAttributesProvider, ClientInfoProvider clientInfoProvider,
      Logger2 logger) {
    // All five arguments go unchanged, in declared order, to createTaldaRia.
    return Factories.checkNotNull(instance.createTaldaRia(context, accountVerifier, customerAttributesProvider, clientInfoProvider, logger));
  }
}
