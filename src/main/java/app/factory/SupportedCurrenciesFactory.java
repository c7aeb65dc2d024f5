package app.factory;

import com.fenretia.wallet.obrovia.utils.SupportedCurrencies;

import ur.d;

/**
 * Each get() asks the provider for a formatter and returns a new SupportedCurrencies; nothing is
 * cached between calls.
 */
public final class SupportedCurrenciesFactory implements d<SupportedCurrencies> {
    private final ur.h_2<CurrencyNameFormatter> formatterProvider;

    public SupportedCurrenciesFactory(ur.h_2<CurrencyNameFormatter> provider) {
        this.formatterProvider = provider;
    }

    public static SupportedCurrenciesFactory create(ur.h_2<CurrencyNameFormatter> provider) {
        return new SupportedCurrenciesFactory(provider);
    }

    public static SupportedCurrencies newInstance(CurrencyNameFormatter currencyNameFormatter) {
        return new SupportedCurrencies(currencyNameFormatter);
    }

    @Override
    public SupportedCurrencies get() {
        return newInstance(this.formatterProvider.get());
    }
}
