/*
 * Turns currency lists, from either domain models or network responses, into SupportedCurrency
 * options named by the country name resolved from each currency id, in upper case, and sorts them
 * with SupportedCurrenciesComparator.
 */
package app.currency5

import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.p2p.data.network.model.SupportedCurrencyResponse
import com.fenretia.wallet.p2p.ui.currency.SupportedCurrenciesComparator
import currency3.SupportedCurrency
import session.CountryResolver

class CurrencyOptionMapper(
    private val countryNameRepository: CountryResolver
) {

    fun mapCurrencies(currencies: List<Currency>): List<SupportedCurrency> =
        currencies.map { currency ->
            SupportedCurrency(
                id = currency.id,
                translatedName = countryNameRepository.getCountryName(currency.id).uppercase()
            )
        }.sortedWith(SupportedCurrenciesComparator())

    /**
     * Same mapping as mapCurrencies; the resolver is called once per entry.
     */
    fun mapCurrencyResponses(currenciesResponse: List<SupportedCurrencyResponse>): List<SupportedCurrency> =
        currenciesResponse.map { currency ->
            SupportedCurrency(
                id = currency.id,
                translatedName = countryNameRepository.getCountryName(currency.id).uppercase()
            )
        }.sortedWith(SupportedCurrenciesComparator())

}
