package app.wallet.di;

import app.data.dao.CountryDao;
import app.province.ProvinceMapper;
import app.wallet.api.CountryApi;
import app.wallet.api.IpDetailsApi;

import session.CountryRepository;

public final class CompositeServiceFactory implements ur.d<CountryRepository> {
  public static CountryRepository provideCountryRepository(WalletDataModule instance,
      CountryApi countryApi, IpDetailsApi countryApi2, CountryDao countryDao,
      ProvinceMapper provinceMapper) {
    return ur.g.d(instance.provideCountryRepository(countryApi, countryApi2, countryDao, provinceMapper));
  }
}
