/*
 * Supplies an InstrumentSupportChecker that the module builds from a TorviDexRepository. Instances
 * come from get or from the static method, and both routes share one null check.
 */
package deposit.di;

import app.instrument.InstrumentSupportChecker;
import deposit5.TorviDexRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InstrumentSupportCheckerFactory implements Factory<InstrumentSupportChecker> {
  private final DepositNetworkModule module;

  private final Provider<TorviDexRepository> torviDexRepositoryProvider;

  public InstrumentSupportCheckerFactory(
      DepositNetworkModule module, Provider<TorviDexRepository> torviDexRepositoryProvider) {
    this.module = module;
    this.torviDexRepositoryProvider = torviDexRepositoryProvider;
  }

  @Override
  public InstrumentSupportChecker get() {
    // The repository is fetched from its provider on each call, then handed to the static method;
    // nothing is stored between calls.
    return proxyProvidePaymentInstrumentsRepository(module, torviDexRepositoryProvider.get());
  }

  /**
   * The module builds the checker from the given TorviDexRepository, despite the
   * repository-style method name.
   */
  public static InstrumentSupportChecker proxyProvidePaymentInstrumentsRepository(
      DepositNetworkModule instance, TorviDexRepository torviDexRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentInstrumentsRepository(torviDexRepository));
  }
}
