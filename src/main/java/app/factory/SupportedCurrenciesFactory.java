/*
 * Builds a SupportedCurrencies object around a CurrencyNameFormatter taken from the injected
 * provider. get() resolves the formatter and hands it to newInstance, which only calls the
 * constructor; create wraps the provider.
 */
package app.factory;

import com.fenretia.wallet.obrovia.utils.SupportedCurrencies;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SupportedCurrenciesFactory implements Factory<SupportedCurrencies> {
    private final Provider<CurrencyNameFormatter> formatterProvider;

    public SupportedCurrenciesFactory(Provider<CurrencyNameFormatter> provider) {
        this.formatterProvider = provider;
    }

    public static SupportedCurrenciesFactory create(Provider<CurrencyNameFormatter> provider) {
        return new SupportedCurrenciesFactory(provider);
    }

    public static SupportedCurrencies newInstance(CurrencyNameFormatter currencyNameFormatter) {
        return new SupportedCurrencies(currencyNameFormatter);
    }

    @Override
    public SupportedCurrencies get() {
        // Each call asks the provider again and builds a new SupportedCurrencies, so nothing is
        // cached between calls.
        return newInstance(this.formatterProvider.get());
    }
}
