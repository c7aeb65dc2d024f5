package app.factory;

import com.fenretia.wallet.obrovia.utils.CountryMapper;
import com.fenretia.wallet.obrovia.utils.SupportedCallingCodes;

import ur.d;

/**
 * Each get() asks the provider for a CountryMapper and returns a new SupportedCallingCodes;
 * nothing is cached between calls.
 */
public final class SupportedCallingCodesFactory implements d<SupportedCallingCodes> {
    private final ur.h_2<CountryMapper> mapperProvider;

    public SupportedCallingCodesFactory(ur.h_2<CountryMapper> provider) {
        this.mapperProvider = provider;
    }

    public static SupportedCallingCodesFactory create(ur.h_2<CountryMapper> provider) {
        return new SupportedCallingCodesFactory(provider);
    }

    public static SupportedCallingCodes newInstance(CountryMapper countryMapper) {
        return new SupportedCallingCodes(countryMapper);
    }

    @Override
    public SupportedCallingCodes get() {
        return newInstance(this.mapperProvider.get());
    }
}
