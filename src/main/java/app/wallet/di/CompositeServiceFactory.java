/*
 * Builds a CountryRepository from the wallet data module and four provided dependencies: a country
 * API, an IP details API, a country DAO and a province mapper. Each get() call pulls a value from
 * every provider and passes them to the static provideCountryRepository, which delegates to the
 * module and rejects a null result. create is the static entry point that wraps the module and
 * providers into a factory.
 */
package app.wallet.di;

import app.data.dao.CountryDao;
import app.province.ProvinceMapper;
import app.wallet.api.CountryApi;
import app.wallet.api.IpDetailsApi;

import session.CountryRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CompositeServiceFactory implements Factory<CountryRepository> {
  private final WalletDataModule instance;
  private final Provider<CountryApi> countryApiProvider;
  /**
   * Supplies the IpDetailsApi, passed as the second API argument of the module method.
   */
  private final Provider<IpDetailsApi> countryApi2Provider;
  private final Provider<CountryDao> countryDaoProvider;
  private final Provider<ProvinceMapper> provinceMapperProvider;

  public CompositeServiceFactory(WalletDataModule instance, Provider<CountryApi> countryApiProvider, Provider<IpDetailsApi> countryApi2Provider, Provider<CountryDao> countryDaoProvider, Provider<ProvinceMapper> provinceMapperProvider) {
    this.instance = instance;
    this.countryApiProvider = countryApiProvider;
    this.countryApi2Provider = countryApi2Provider;
    this.countryDaoProvider = countryDaoProvider;
    this.provinceMapperProvider = provinceMapperProvider;
  }

  @Override
  public CountryRepository get() {
    // Provider values are fetched in the argument order the module method expects.
    return provideCountryRepository(instance, countryApiProvider.get(), countryApi2Provider.get(), countryDaoProvider.get(), provinceMapperProvider.get());
  }

  public static CompositeServiceFactory create(WalletDataModule instance, Provider<CountryApi> countryApiProvider, Provider<IpDetailsApi> countryApi2Provider, Provider<CountryDao> countryDaoProvider, Provider<ProvinceMapper> provinceMapperProvider) {
    return new CompositeServiceFactory(instance, countryApiProvider, countryApi2Provider, countryDaoProvider, provinceMapperProvider);
  }

  public static CountryRepository provideCountryRepository(WalletDataModule instance,
      CountryApi countryApi, IpDetailsApi countryApi2, CountryDao countryDao,
      ProvinceMapper provinceMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountryRepository(countryApi, countryApi2, countryDao, provinceMapper));
  }
}
