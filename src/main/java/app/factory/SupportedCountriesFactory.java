package app.factory;

import com.fenretia.wallet.obrovia.utils.CountryMapper;
import com.fenretia.wallet.obrovia.utils.SupportedCountries;

import ur.d;

/**
 * Each get() asks the provider for a CountryMapper and returns a new SupportedCountries; nothing
 * is cached between calls.
 */
public final class SupportedCountriesFactory implements d<SupportedCountries> {
    private final ur.h_2<CountryMapper> mapperProvider;

    public SupportedCountriesFactory(ur.h_2<CountryMapper> provider) {
        this.mapperProvider = provider;
    }

    public static SupportedCountriesFactory create(ur.h_2<CountryMapper> provider) {
        return new SupportedCountriesFactory(provider);
    }

    public static SupportedCountries newInstance(CountryMapper countryMapper) {
        return new SupportedCountries(countryMapper);
    }

    @Override
    public SupportedCountries get() {
        return newInstance(this.mapperProvider.get());
    }
}
