/*
 * Builds a SupportedCountries object around a CountryMapper taken from the injected provider.
 * get() resolves the mapper and passes it to newInstance, which only calls the constructor; create
 * wraps the provider.
 */
package app.factory;

import com.fenretia.wallet.obrovia.utils.CountryMapper;
import com.fenretia.wallet.obrovia.utils.SupportedCountries;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SupportedCountriesFactory implements Factory<SupportedCountries> {
    private final Provider<CountryMapper> mapperProvider;

    public SupportedCountriesFactory(Provider<CountryMapper> provider) {
        this.mapperProvider = provider;
    }

    public static SupportedCountriesFactory create(Provider<CountryMapper> provider) {
        return new SupportedCountriesFactory(provider);
    }

    public static SupportedCountries newInstance(CountryMapper countryMapper) {
        return new SupportedCountries(countryMapper);
    }

    @Override
    public SupportedCountries get() {
        // The provider is asked again on every call, so a new SupportedCountries is built each
        // time around the mapper returned then.
        return newInstance(this.mapperProvider.get());
    }
}
