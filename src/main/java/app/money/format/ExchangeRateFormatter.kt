/*
 * Builds display text for exchange rates and narrows currency lists to those that can be
 * exchanged. formatExchangeRate picks the buy or sell rate and hands it to formatRatePair, which
 * formats each side with its currency code and fills the localized exchange-rate template with
 * both. filterByExchangeOptions does no formatting and uses only each option's base currency id.
 */
package app.money.format

import activityresult.CurrencyFormatter
import android.content.res.Resources
import app.crypto.model.CryptoExchangeOption
import app.crypto.model.CryptoExchangeRate
import app.fxrate.StringIds
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

/**
 * Handles exchange rate formatting and filtering operations
 */
class ExchangeRateFormatter(private val resources: Resources) {

    fun filterByExchangeOptions(
        currencies: List<Currency>,
        exchangeOptions: List<CryptoExchangeOption>
    ): List<Currency> {
        // A set of base currency ids gives fast membership checks. The filter keeps the input
        // order and any duplicate currencies.
        val cryptoCurrencies = exchangeOptions.map { it.baseCurrencyId }.toSet()
        return currencies.filter { it.id in cryptoCurrencies }
    }

    fun formatRatePair(
        baseAmount: BigDecimal,
        baseCurrency: String,
        baseDecimalPlaces: Int? = 0,
        quoteAmount: BigDecimal,
        quoteCurrency: String,
        quoteDecimalPlaces: Int? = null
    ): String {
        val formattedBase = CurrencyFormatter.formatCurrencyWithCode(
            amount = baseAmount,
            currency = baseCurrency,
            decimalPlaces = baseDecimalPlaces
        )
        val formattedQuote = CurrencyFormatter.formatCurrencyWithCode(
            amount = quoteAmount,
            currency = quoteCurrency,
            decimalPlaces = quoteDecimalPlaces
        )
        return resources.getString(StringIds.exchangeRateTemplate, formattedBase, formattedQuote)
    }

    fun formatExchangeRate(
        cryptoExchangeRate: CryptoExchangeRate,
        baseCurrency: Currency,
        quoteCurrency: Currency,
        useBuyRate: Boolean = true
    ): String {
        val rateAmount = if (useBuyRate) {
            cryptoExchangeRate.buyInfo.rate
        } else {
            cryptoExchangeRate.sellInfo.rate
        }

        // The base side is always one whole unit shown with no decimals. The quote side shows the
        // chosen rate at the rate's own scale, for example one base unit against 0.0451 when
        // rateScale is 4.
        return formatRatePair(
            baseAmount = BigDecimal.ONE,
            baseCurrency = baseCurrency.tickerOrCurrencyId,
            baseDecimalPlaces = 0,
            quoteAmount = rateAmount,
            quoteCurrency = quoteCurrency.tickerOrCurrencyId,
            quoteDecimalPlaces = cryptoExchangeRate.rateScale
        )
    }
}
