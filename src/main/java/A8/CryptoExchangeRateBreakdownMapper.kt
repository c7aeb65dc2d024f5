/*
 * Turns a breakdown configuration, which holds exchange rates keyed by RateType, into the UI model
 * for a crypto exchange rate breakdown. mapToUiModel is the only public entry. It takes up to
 * three rows' worth of rates from the configuration's map and passes each to a private helper.
 * Each helper resolves the base and quote currencies through the currency repository, falls back
 * to the raw currency id when the lookup gives null, and formats the pair with the rate formatter.
 * A helper returns null when its rate is absent, so the model gets null for any missing row.
 */
package A8

import android.content.res.Resources
import app.crypto.withdraw.EvmeBexExchangeRate
import app.fxrate.StringIds
import app.money.format.ExchangeRateFormatter
import crypto.breakdown.CryptoBreakdownItemUiModel
import crypto.exchange.CryptoExchangeRateBreakdownConfiguration
import crypto.exchange.CryptoExchangeRateBreakdownUiModel
import session.CurrencyRepository
import transfer.types.RateType

class CryptoExchangeRateBreakdownMapper(
    private val resources: Resources,
    private val exchangeOptionHelper: ExchangeRateFormatter,
    private val currencyRepository: CurrencyRepository
) {

    /**
     * Builds the crypto-to-customer row, with a fixed title on the left and the formatted
     * base/quote pair on the right; a null rate yields no row at all.
     */
    private suspend fun getCryptoToCustomerCurrencyRate(cryptoRate: EvmeBexExchangeRate?): CryptoBreakdownItemUiModel? {
        if (cryptoRate == null) {
            return null
        }

        val baseCurrency =
            currencyRepository.getCurrencyById(cryptoRate.baseAmount.currency)
        val quotedCurrency =
            currencyRepository.getCurrencyById(cryptoRate.quoteAmount.currency)


        val title = resources.getString(StringIds.cryptoToCustomerRateTitle)

        // When the repository gives no currency for the id, the raw id itself is shown, e.g. a
        // base currency id "XYZ" with no entry is formatted as "XYZ".
        val baseTicker = baseCurrency?.tickerOrCurrencyId ?: cryptoRate.baseAmount.currency
        val quoteTicker =
            quotedCurrency?.tickerOrCurrencyId ?: cryptoRate.quoteAmount.currency
        val rate = exchangeOptionHelper.formatRatePair(
            baseAmount = cryptoRate.baseAmount.amount,
            baseCurrency = baseTicker,
            quoteAmount = cryptoRate.quoteAmount.amount,
            quoteCurrency = quoteTicker
        )

        return CryptoBreakdownItemUiModel(
            leftTitle = title,
            rightTitle = rate,
        )
    }

    /**
     * Uses the same lookup and formatting as the crypto-to-customer row, differing only in the
     * title, which takes the processing currency display code as a format argument.
     */
    private suspend fun getCryptoToProcessingCurrencyRate(
        cryptoRate: EvmeBexExchangeRate?,
        processingCurrencyDisplayCode: String
    ): CryptoBreakdownItemUiModel? {
        if (cryptoRate == null) {
            return null
        }
        val baseCurrency =
            currencyRepository.getCurrencyById(cryptoRate.baseAmount.currency)
        val quotedCurrency =
            currencyRepository.getCurrencyById(cryptoRate.quoteAmount.currency)


        val title =
            resources.getString(StringIds.cryptoToProcessingRateTitle, processingCurrencyDisplayCode)

        val baseTicker = baseCurrency?.tickerOrCurrencyId ?: cryptoRate.baseAmount.currency
        val quoteTicker =
            quotedCurrency?.tickerOrCurrencyId ?: cryptoRate.quoteAmount.currency
        val rate = exchangeOptionHelper.formatRatePair(
            baseAmount = cryptoRate.baseAmount.amount,
            baseCurrency = baseTicker,
            quoteAmount = cryptoRate.quoteAmount.amount,
            quoteCurrency = quoteTicker
        )

        return CryptoBreakdownItemUiModel(
            leftTitle = title,
            rightTitle = rate,
        )
    }

    /**
     * Unlike the other row helpers it takes the whole rate map, because this row combines two
     * entries: PROCESSING_TO_CUSTOMER_CURRENCY_RATE supplies the main rate and
     * PROCESSING_TO_CUSTOMER_CURRENCY_CONVERSION an optional subtitle.
     */
    private suspend fun getProcessingToCustomerCurrencyConversionRate(
        rates: Map<RateType, EvmeBexExchangeRate>
    ): CryptoBreakdownItemUiModel? {
        // Without the main rate the whole row is dropped, even when a conversion entry is present.
        val processingCurrencyRate =
            rates[RateType.PROCESSING_TO_CUSTOMER_CURRENCY_RATE] ?: return null

        val baseCurrency =
            currencyRepository.getCurrencyById(processingCurrencyRate.baseAmount.currency)
        val quotedCurrency =
            currencyRepository.getCurrencyById(processingCurrencyRate.quoteAmount.currency)


        val title = resources.getString(StringIds.processingToCustomerRateTitle)

        val baseTicker =
            baseCurrency?.tickerOrCurrencyId ?: processingCurrencyRate.baseAmount.currency
        val quoteTicker =
            quotedCurrency?.tickerOrCurrencyId ?: processingCurrencyRate.quoteAmount.currency
        val rate = exchangeOptionHelper.formatRatePair(
            baseAmount = processingCurrencyRate.baseAmount.amount,
            baseCurrency = baseTicker,
            quoteAmount = processingCurrencyRate.quoteAmount.amount,
            quoteCurrency = quoteTicker
        )

        val pivotCurrencyRate =
            rates[RateType.PROCESSING_TO_CUSTOMER_CURRENCY_CONVERSION]
        // A missing conversion entry only leaves the subtitle null; the row itself is still built.
        val pivotCurrencyRateText = pivotCurrencyRate?.let {
            getProcessingToCustomerCurrencyRate(pivotCurrencyRate)
        }

        return CryptoBreakdownItemUiModel(
            leftTitle = title,
            rightTitle = rate,
            rightSubtitle = pivotCurrencyRateText
        )
    }

    /**
     * Formats a rate pair into a plain string for use as a subtitle, with no title; a null rate
     * gives null.
     */
    private suspend fun getProcessingToCustomerCurrencyRate(
        cryptoRate: EvmeBexExchangeRate?
    ): String? {
        if (cryptoRate == null) {
            return null
        }
        val baseCurrency =
            currencyRepository.getCurrencyById(cryptoRate.baseAmount.currency)
        val quotedCurrency =
            currencyRepository.getCurrencyById(cryptoRate.quoteAmount.currency)


        val baseTicker = baseCurrency?.tickerOrCurrencyId ?: cryptoRate.baseAmount.currency
        val quoteTicker =
            quotedCurrency?.tickerOrCurrencyId ?: cryptoRate.quoteAmount.currency
        // The third argument is passed explicitly as null here instead of using its default
        return exchangeOptionHelper.formatRatePair(
            baseAmount = cryptoRate.baseAmount.amount,
            baseCurrency = baseTicker,
            null,
            quoteAmount = cryptoRate.quoteAmount.amount,
            quoteCurrency = quoteTicker
        )
    }

    /**
     * The three row helpers are awaited one after another, in the order crypto-to-processing,
     * processing-to-customer, crypto-to-customer, and none depends on another's result.
     */
    suspend fun mapToUiModel(configuration: CryptoExchangeRateBreakdownConfiguration): CryptoExchangeRateBreakdownUiModel {
        // The processing currency value goes into this title unchanged and is also passed as the
        // display code for the crypto-to-processing row title.
        val title = resources.getString(
            StringIds.breakdownTitle,
            configuration.processingCurrency
        )

        val cryptoToProcessingCurrencyRate = getCryptoToProcessingCurrencyRate(
            cryptoRate = configuration.rates[RateType.CRYPTO_TO_PROCESSING_CURRENCY_RATE],
            configuration.processingCurrency
        )

        val processingToCustomerCurrencyRate =
            getProcessingToCustomerCurrencyConversionRate(
                rates = configuration.rates
            )
        val cryptoToCustomerCurrencyRate = getCryptoToCustomerCurrencyRate(
            configuration.rates[RateType.CRYPTO_TO_CUSTOMER_CURRENCY_RATE]
        )

        // Any of the three rows may be null here, when its rate key is missing from the
        // configuration's map.
        return CryptoExchangeRateBreakdownUiModel(
            description = title,
            rate = cryptoToProcessingCurrencyRate,
            exchangeRate = processingToCustomerCurrencyRate,
            rateInCustomerCurrency = cryptoToCustomerCurrencyRate,
        )
    }
}
