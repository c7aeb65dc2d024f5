/*
 * Supplies a DepositRepository from the module's provideDepositDisplayFormatter, which takes no
 * inputs. Each get delegates to the static method, and a null from the module raises
 * NullPointerException.
 */
package deposit.di;

import app.deposit4.DepositRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DepositRepositoryFactory implements Factory<DepositRepository> {
  private final DepositNetworkModule module;

  public DepositRepositoryFactory(DepositNetworkModule module) {
    this.module = module;
  }

  @Override
  public DepositRepository get() {
    return proxyProvideDepositDisplayFormatter(module);
  }

  public static DepositRepository proxyProvideDepositDisplayFormatter(DepositNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDepositDisplayFormatter());
  }
}
