package app.obrovia.di;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.repository.mapper.OptionsToPickerOptionsMapper;
import com.fenretia.wallet.obrovia.utils.SupportedCallingCodes;
import com.fenretia.wallet.obrovia.utils.SupportedCountries;
import com.fenretia.wallet.obrovia.utils.SupportedCurrencies;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new OptionsToPickerOptionsMapper from one get() on each of the four Provider
 * arguments.
 */
public final class OptionsToPickerOptionsMapperFactory implements Factory<OptionsToPickerOptionsMapper> {
    private final Provider<LocalizationsProvider> providerFactory;
    private final Provider<SupportedCountries> countriesFactory;
    private final Provider<SupportedCurrencies> currenciesFactory;
    private final Provider<SupportedCallingCodes> callingCodesFactory;

    /**
     * Stores the Provider arguments as given. None is read until get(), so building the factory
     * resolves no values.
     */
    public OptionsToPickerOptionsMapperFactory(Provider<LocalizationsProvider> providerFactory, Provider<SupportedCountries> countriesFactory, Provider<SupportedCurrencies> currenciesFactory, Provider<SupportedCallingCodes> callingCodesFactory) {
        this.providerFactory = providerFactory;
        this.countriesFactory = countriesFactory;
        this.currenciesFactory = currenciesFactory;
        this.callingCodesFactory = callingCodesFactory;
    }

    public static OptionsToPickerOptionsMapperFactory create(Provider<LocalizationsProvider> providerFactory, Provider<SupportedCountries> countriesFactory, Provider<SupportedCurrencies> currenciesFactory, Provider<SupportedCallingCodes> callingCodesFactory) {
        return
                new OptionsToPickerOptionsMapperFactory(providerFactory,
                countriesFactory, currenciesFactory,
                callingCodesFactory);
    }

    /**
     * Builds the mapper straight from ready values. The argument order must match the mapper's
     * constructor: localizations, countries, currencies, calling codes.
     */
    public static OptionsToPickerOptionsMapper newInstance(LocalizationsProvider localizationsProvider, SupportedCountries supportedCountries, SupportedCurrencies supportedCurrencies, SupportedCallingCodes supportedCallingCodes) {
        return
                new OptionsToPickerOptionsMapper(localizationsProvider,
                supportedCountries,
                supportedCurrencies,
                supportedCallingCodes);
    }

    @Override
    public OptionsToPickerOptionsMapper get() {
        // Values are fetched in order: localizations, countries, currencies, then calling codes.
        // Whether repeated calls share objects depends on each Provider.
        return newInstance(providerFactory.get(), countriesFactory.get(), currenciesFactory.get(),
                callingCodesFactory.get());
    }
}
