/*
 * Builds a SupportedCallingCodes object around a CountryMapper taken from the injected provider.
 * get() resolves the mapper and passes it to newInstance, which only calls the constructor; create
 * is the static entry that wraps the provider.
 */
package app.factory;

import com.fenretia.wallet.obrovia.utils.CountryMapper;
import com.fenretia.wallet.obrovia.utils.SupportedCallingCodes;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SupportedCallingCodesFactory implements Factory<SupportedCallingCodes> {
    private final Provider<CountryMapper> mapperProvider;

    public SupportedCallingCodesFactory(Provider<CountryMapper> provider) {
        this.mapperProvider = provider;
    }

    public static SupportedCallingCodesFactory create(Provider<CountryMapper> provider) {
        return new SupportedCallingCodesFactory(provider);
    }

    public static SupportedCallingCodes newInstance(CountryMapper countryMapper) {
        return new SupportedCallingCodes(countryMapper);
    }

    @Override
    public SupportedCallingCodes get() {
        // The mapper provider is asked again on each call, so each result receives whatever mapper
        // the provider returns at that time.
        return newInstance(this.mapperProvider.get());
    }
}
