/*
 * Provides SendMoneyPurposes by handing a transaction purpose mapper, a send-money availability
 * object and the P2pRemoteConfig to P2pModule.provideSendMoneyRepository. get pulls all three
 * dependencies from their providers in that order on every call and routes through the static
 * helper, so the same construction path is usable without an instance of this factory.
 */
package app.di.p2p;

import com.fenretia.wallet.p2p.domain.repository.P2pRemoteConfig;

import javax.inject.Provider;

import app.p2p.errors.SendMoneyAvailability;
import app.transaction.TransactionPurposeMapper;
import sendmoney.SendMoneyPurposes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class P2pRepositoryFactory implements Factory<SendMoneyPurposes> {
  private final P2pModule module;

  private final Provider<TransactionPurposeMapper> transactionPurposeMapperProvider;

  private final Provider<SendMoneyAvailability> sendMoneyAvailabilityProvider;

  private final Provider<P2pRemoteConfig> p2pRemoteConfigProvider;

  public P2pRepositoryFactory(P2pModule module,
      Provider<TransactionPurposeMapper> transactionPurposeMapperProvider,
      Provider<SendMoneyAvailability> sendMoneyAvailabilityProvider,
      Provider<P2pRemoteConfig> p2pRemoteConfigProvider) {
    this.module = module;
    this.transactionPurposeMapperProvider = transactionPurposeMapperProvider;
    this.sendMoneyAvailabilityProvider = sendMoneyAvailabilityProvider;
    this.p2pRemoteConfigProvider = p2pRemoteConfigProvider;
  }

  @Override
  public SendMoneyPurposes get() {
    // Nothing is memoised here, so every get asks each provider again and calls the module again.
    return provideP2pRepository(module, transactionPurposeMapperProvider.get(), sendMoneyAvailabilityProvider.get(), p2pRemoteConfigProvider.get());
  }

  public static SendMoneyPurposes provideP2pRepository(P2pModule instance,
      TransactionPurposeMapper transactionPurposeMapper,
      SendMoneyAvailability sendMoneyAvailability, P2pRemoteConfig p2pRemoteConfig) {
    // The work is done by P2pModule.provideSendMoneyRepository; a null result there throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSendMoneyRepository(transactionPurposeMapper, sendMoneyAvailability, p2pRemoteConfig));
  }
}
