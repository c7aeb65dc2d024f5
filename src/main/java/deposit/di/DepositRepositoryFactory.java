package deposit.di;

import app.deposit4.DepositRepository;

public final class DepositRepositoryFactory implements ur.d<DepositRepository> {

  /**
   * DepositRepository comes from provideDepositDisplayFormatter, and only the module instance is
   * needed.
   */
  public static DepositRepository proxyProvideDepositDisplayFormatter(DepositNetworkModule instance) {
    return ur.g.d(instance.provideDepositDisplayFormatter());
  }
}
