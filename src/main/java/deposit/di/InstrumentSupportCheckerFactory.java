package deposit.di;

import app.instrument.InstrumentSupportChecker;
import deposit5.TorviDexRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstrumentSupportCheckerFactory implements Factory<InstrumentSupportChecker> {

  /**
   * The module builds the checker from the given TorviDexRepository, despite the
   * repository-style method name.
   */
  public static InstrumentSupportChecker proxyProvidePaymentInstrumentsRepository(
      DepositNetworkModule instance, TorviDexRepository torviDexRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePaymentInstrumentsRepository(torviDexRepository));
  }
}
