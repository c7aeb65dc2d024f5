/*
 * Streams a crypto/fiat exchange rate as pairs of a formatted label and a rounded buy rate.
 * observeExchangeRate asks the repository for a rate ticker. It then wraps that flow in
 * ExchangeRateFlow. When the wrapper is collected, it collects the upstream through
 * ExchangeRateCollector, which maps each CryptoExchangeRate before passing it on.
 */
package app.crypto.interactor

import app.crypto.model.CryptoExchangeRate
import app.money.format.ExchangeRateFormatter
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadExchangeRateInteractor(
    private val exchangeRateRepository: CryptoExchangeRateRepository,
    private val exchangeOptionHelper: ExchangeRateFormatter
) {
    fun observeExchangeRate(
        fiatCurrency: Currency,
        cryptoCurrency: Currency
    ): Flow<Pair<String, BigDecimal>> {
        // The repository is called at once, with the crypto id first and the fiat id second. The
        // returned flow is only collected when a caller collects the wrapper.
        return exchangeRateRepository.loadRateTicker(cryptoCurrency.id, fiatCurrency.id).let {
            ExchangeRateFlow(it,this, cryptoCurrency, fiatCurrency)
        }
    }

    class ExchangeRateFlow(
        private val flow: Flow<CryptoExchangeRate>,
        private val interactor: LoadExchangeRateInteractor,
        private val cryptoCurrency: Currency,
        private val fiatCurrency: Currency
    ): Flow<Pair<String, BigDecimal>> {
        /**
         * Each collection starts a fresh upstream collection, which yields one output pair for
         * every rate the ticker emits.
         */
        override suspend fun collect(collector: FlowCollector<Pair<String, BigDecimal>>) {
            flow.collect(
                ExchangeRateCollector(
                    collector,
                    interactor,
                    cryptoCurrency,
                    fiatCurrency
                )
            )
        }

        class ExchangeRateCollector(
            private val collector: FlowCollector<Pair<String, BigDecimal>>,
            private val interactor: LoadExchangeRateInteractor,
            private val cryptoCurrency: Currency,
            private val fiatCurrency: Currency
        ): FlowCollector<CryptoExchangeRate> {
            override suspend fun emit(value: CryptoExchangeRate) {
                // The formatter gets a new Currency built from the crypto id and its
                // tickerOrCurrencyId, not the caller's object. It is asked to use the buy rate, so
                // the label and the number both come from buyInfo.
                val formatExchangeRate = interactor.exchangeOptionHelper.formatExchangeRate(
                    value,
                    Currency(cryptoCurrency.id, cryptoCurrency.tickerOrCurrencyId),
                    fiatCurrency,
                    useBuyRate = true
                )

                // Rounds the buy rate to the scale carried by the rate itself. For example, 1.2345
                // with rateScale 2 gives 1.23, and 1.235 gives 1.24 under HALF_UP.
                val result =
                    value.buyInfo.rate.setScale(value.rateScale, RoundingMode.HALF_UP)

                collector.emit(formatExchangeRate to result)
            }
        }
    }
}
