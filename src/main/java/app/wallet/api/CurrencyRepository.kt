package app.wallet.api

import com.fenretia.wallet.commons.api.model.Currency

/**
 * Wrapper class to handle the retrieval of currencies.
 */
class CurrencyRepository(private val currencyService: CurrencyApi) {

    /**
     * Fetches the currencies.
     *
     * @return List of currencies.
     */
    suspend fun getCurrencies(): List<Currency> {
        // Passes straight through, so network and parsing failures reach the caller as exceptions.
        return currencyService.getCurrencies()
    }
}
