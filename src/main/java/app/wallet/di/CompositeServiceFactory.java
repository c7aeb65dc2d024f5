package app.wallet.di;

import app.data.dao.CountryDao;
import app.province.ProvinceMapper;
import app.wallet.api.CountryApi;
import app.wallet.api.IpDetailsApi;

import session.CountryRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompositeServiceFactory implements Factory<CountryRepository> {
  public static CountryRepository provideCountryRepository(WalletDataModule instance,
      CountryApi countryApi, IpDetailsApi countryApi2, CountryDao countryDao,
      ProvinceMapper provinceMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepository(countryApi, countryApi2, countryDao, provinceMapper));
  }
}
