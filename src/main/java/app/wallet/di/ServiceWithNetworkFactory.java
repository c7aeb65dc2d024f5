package app.wallet.di;

import app.data.dao.CurrencyDaoWrapper;

import session.CurrencyRepository;

public final class ServiceWithNetworkFactory implements ur.d<CurrencyRepository> {
  public static CurrencyRepository provideCurrencyRepository(WalletDataModule instance,
      app.currency3.CurrencyRepository currencyRepository,
      app.wallet.api.CurrencyRepository currencyRepository2, CurrencyDaoWrapper currencyDaoWrapper) {
    return ur.g.d(instance.provideCurrencyRepository(currencyRepository, currencyRepository2, currencyDaoWrapper));
  }
}
