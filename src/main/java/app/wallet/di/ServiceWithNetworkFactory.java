/*
 * Combines two differently packaged CurrencyRepository inputs and a CurrencyDaoWrapper into the
 * session CurrencyRepository via the module; fully qualified parameter types keep the three
 * same-named classes apart, and a null result throws.
 */
package app.wallet.di;

import app.data.dao.CurrencyDaoWrapper;

import session.CurrencyRepository;
import inject.Factory;
import dagger.internal.Preconditions;

public final class ServiceWithNetworkFactory implements Factory<CurrencyRepository> {
  public static CurrencyRepository provideCurrencyRepository(WalletDataModule instance,
      app.currency3.CurrencyRepository currencyRepository,
      app.wallet.api.CurrencyRepository currencyRepository2, CurrencyDaoWrapper currencyDaoWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrencyRepository(currencyRepository, currencyRepository2, currencyDaoWrapper));
  }
}
