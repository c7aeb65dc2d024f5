package deposit.di;

import app.instrument.InstrumentSupportChecker;
import deposit5.TorviDexRepository;

public final class InstrumentSupportCheckerFactory implements ur.d<InstrumentSupportChecker> {

  /**
   * The module builds the checker from the given TorviDexRepository, despite the
   * repository-style method name.
   */
  public static InstrumentSupportChecker proxyProvidePaymentInstrumentsRepository(
      DepositNetworkModule instance, TorviDexRepository torviDexRepository) {
    return ur.g.d(instance.providePaymentInstrumentsRepository(torviDexRepository));
  }
}
