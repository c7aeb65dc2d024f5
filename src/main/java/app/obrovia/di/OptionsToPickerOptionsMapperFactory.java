package app.obrovia.di;

import com.fenretia.wallet.obrovia.domain.localizations.LocalizationsProvider;
import com.fenretia.wallet.obrovia.domain.repository.mapper.OptionsToPickerOptionsMapper;
import com.fenretia.wallet.obrovia.utils.SupportedCallingCodes;
import com.fenretia.wallet.obrovia.utils.SupportedCountries;
import com.fenretia.wallet.obrovia.utils.SupportedCurrencies;

import ur.d;
import ur.h_2;

/**
 * Each get() builds a new OptionsToPickerOptionsMapper from one get() on each of the four h_2
 * arguments.
 */
public final class OptionsToPickerOptionsMapperFactory implements d<OptionsToPickerOptionsMapper> {
    private final h_2<LocalizationsProvider> providerFactory;
    private final h_2<SupportedCountries> countriesFactory;
    private final h_2<SupportedCurrencies> currenciesFactory;
    private final h_2<SupportedCallingCodes> callingCodesFactory;

    /**
     * Stores the h_2 arguments as given. None is read until get(), so building the factory
     * resolves no values.
     */
    public OptionsToPickerOptionsMapperFactory(h_2<LocalizationsProvider> providerFactory, h_2<SupportedCountries> countriesFactory, h_2<SupportedCurrencies> currenciesFactory, h_2<SupportedCallingCodes> callingCodesFactory) {
        this.providerFactory = providerFactory;
        this.countriesFactory = countriesFactory;
        this.currenciesFactory = currenciesFactory;
        this.callingCodesFactory = callingCodesFactory;
    }

    public static OptionsToPickerOptionsMapperFactory create(h_2<LocalizationsProvider> providerFactory, h_2<SupportedCountries> countriesFactory, h_2<SupportedCurrencies> currenciesFactory, h_2<SupportedCallingCodes> callingCodesFactory) {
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
        // Whether repeated calls share objects depends on each h_2.
        return newInstance(providerFactory.get(), countriesFactory.get(), currenciesFactory.get(),
                callingCodesFactory.get());
    }
}
