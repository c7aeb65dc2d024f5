package deposit.di;

import app.deposit4.DepositRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositRepositoryFactory implements Factory<DepositRepository> {

  /**
   * DepositRepository comes from provideDepositDisplayFormatter, and only the module instance is
   * needed.
   */
  public static DepositRepository proxyProvideDepositDisplayFormatter(DepositNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositDisplayFormatter());
  }
}
