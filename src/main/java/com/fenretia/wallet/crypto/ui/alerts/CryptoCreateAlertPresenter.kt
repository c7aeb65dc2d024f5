/*
 * Runs the form for creating a crypto price alert. openTradeScreen loads crypto currencies and
 * exchange options in parallel, picks a starting base currency and passes it to
 * showSelectedBaseCurrency. That method lists the base currency's quote currencies and selects the
 * first, which starts a live rate ticker in showSelectedQuoteCurrency. showAlertSummary turns the
 * entered price into a trigger request, choosing the direction by comparing the price with the
 * current rate, and then creates the trigger. The ticker job is the only mutable state; failures
 * from launchWithErrorHandling and from the ticker flow go to onError.
 */
package com.fenretia.wallet.crypto.ui.alerts

import activityresult.parseDecimal

import app.auth3.ModelProvider as PresenterFacade
import app.crypto.model.CryptoExchangeOption
import app.crypto.repository.CryptoExchangeOptionsRepository
import app.model4.Position
import app.money.format.ExchangeRateFormatter
import app.money.format.ItemSelectionFilter
import session.CurrencyRepository

import com.fenretia.wallet.analytics.AnalyticsTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.business.events.model.TradeOrderType
import com.fenretia.wallet.commons.api.model.Currency
import com.fenretia.wallet.crypto.data.network.error.CryptoDataException
import com.fenretia.wallet.crypto.data.network.model.CryptoCreateTriggerRequest
import com.fenretia.wallet.crypto.domain.interactor.CryptoUsageEventInteractor
import com.fenretia.wallet.crypto.domain.repository.CryptoExchangeRateRepository
import com.fenretia.wallet.crypto.domain.repository.CryptoTriggersRepository
import com.fenretia.wallet.crypto.ui.common.util.BigDecimalFormatter

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.catch

/**
 * presenterFacade is not kept as a field and is only passed to BasePresenter.
 */
class CryptoCreateAlertPresenter constructor(
    private val cryptoExchangeOptionsRepository: CryptoExchangeOptionsRepository,
    private val currencyRepository: CurrencyRepository,
    private val cryptoExchangeRateRepository: CryptoExchangeRateRepository,
    private val cryptoTriggersRepository: CryptoTriggersRepository,
    private val cryptoUsageEventInteractor: CryptoUsageEventInteractor,
    private val cryptoExchangeOptionHelper: ExchangeRateFormatter,
    private val cryptoOrdersHelper: ItemSelectionFilter,
    private val bigDecimalFormatter: BigDecimalFormatter,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoAlertSetupView>(presenterFacade), CryptoCreateAlertContract {
    /**
     * Holds the coroutine that collects the rate ticker for the selected pair. It is null until a
     * pair is first selected, and each new selection cancels and replaces it.
     */
    private var job: Job? = null

    override fun showSelectedBaseCurrency(
        baseCurrency: Currency?,
        cryptoExchangeOptions: List<CryptoExchangeOption>?
    ) {
        // If either input is missing, the method returns before the progress indicator is shown.
        if (cryptoExchangeOptions == null || baseCurrency == null) {
            return
        }
        applyOnView { showProgress() }
        launchWithErrorHandling {
            // Keeps only options whose base id matches, then maps each quote id to a Currency,
            // dropping ids the repository cannot resolve. For example, options BTC/EUR, BTC/USD
            // and ETH/EUR with base BTC give EUR and USD.
            val quoteChoices = cryptoExchangeOptions.filter { it.baseCurrencyId == baseCurrency.id }
                .mapNotNull { currencyRepository.getCurrencyById(it.quoteCurrencyId) }
            applyOnView {
                setBaseCurrency(baseCurrency)
                showQuoteChoices(quoteChoices)
            }
            if (quoteChoices.size > 1) {
                applyOnView { showAlertSaved() }
            } else {
                applyOnView { showPriceError() }
            }
            // The first quote choice is selected automatically, which starts the rate ticker for
            // that pair without any user action.
            showSelectedQuoteCurrency(quoteChoices.first(), baseCurrency)
        }
    }


    /**
     * A null list is ignored and leaves the view unchanged, and showQuoteCurrencies follows the
     * same rule.
     */
    override fun showBaseCurrencies(baseCurrencies: List<Currency>?) {
        baseCurrencies?.let { value ->
            applyOnView { showBaseChoices(value) }
        }
    }

    override fun showQuoteCurrencies(quoteCurrencies: List<Currency>?) {
        quoteCurrencies?.let { value ->
            applyOnView { showQuoteCurrencyList(value) }
        }
    }

    override fun onAmountChanged(amount: String?) {
        val enteredPrice = amount.parseDecimal()
        // compareTo is used instead of equals because equals also compares scale. With "0.00",
        // compareTo treats the value as zero, while equals(BigDecimal.ZERO) would be false.
        if (amount == null || enteredPrice == null || enteredPrice.compareTo(BigDecimal.ZERO) == 0) {
            applyOnView { hideProgress() }
            return
        }
        applyOnView { showEnteredPrice(amount, enteredPrice) }
    }

    override fun showPrice(
        baseCurrencyId: String?,
        quoteCurrencyId: String?,
        priceAmount: BigDecimal
    ) {
        baseCurrencyId?.let { inBaseCurrencyId ->
            quoteCurrencyId?.let { inQuoteCurrencyId ->
                launchCoroutine {
                    // The base id is passed in two argument positions, and the last flag is true
                    // only when the quote currency id is exactly "BTC". The event is only posted
                    // when both ids are present.
                    cryptoUsageEventInteractor.postTradeAlertOrderDetailsCompletedEvent(
                        inBaseCurrencyId,
                        inQuoteCurrencyId,
                        inBaseCurrencyId,
                        priceAmount,
                        inQuoteCurrencyId == "BTC"
                    )
                }
            }
        }
    }

    override fun showAlertSummary(
        baseCurrencyId: String?,
        quoteCurrencyId: String?,
        enteredPrice: String?,
        cryptoExchangeRate: BigDecimal?,
        tradeSessionId: String
    ) {
        // Empty strings count as missing here, so a blank price field stops the flow and hides
        // progress without sending a request.
        if (baseCurrencyId.isNullOrEmpty() || quoteCurrencyId.isNullOrEmpty() || enteredPrice.isNullOrEmpty() || cryptoExchangeRate == null) {
            applyOnView { hideProgress() }
            return
        }
        AnalyticsTracker.trackEvent(analyticsTracker, "crypto_alert_create_tapped")
        applyOnView { showProgress() }
        // The request is built on the calling thread before the coroutine starts, so its direction
        // uses the exchange rate passed in at tap time.
        val createTriggerRequest = createTriggerRequest(
            baseCurrencyId = baseCurrencyId,
            quoteCurrencyId = quoteCurrencyId,
            enteredRate = enteredPrice.toBigDecimal(),
            cryptoExchangeRate = cryptoExchangeRate,
        )
        launchWithErrorHandling {
            // The success event and the view update run only if createTrigger returns without
            // throwing. Failures skip them and go to onError.
            cryptoTriggersRepository.createTrigger(
                createTriggerRequest,
                "ALERT",
                tradeSessionId
            )
            AnalyticsTracker.trackEvent(analyticsTracker, "crypto_alert_create_success_screen_shown")
            applyOnView {
                hideLoading()
                showEmptyState()
            }
        }
    }

    override fun openTradeScreen(baseCurrencyId: String?, tradeSessionId: String) {
        // The usage event is posted in its own coroutine, separate from the loading below, so
        // neither one waits for the other.
        launchCoroutine {
            cryptoUsageEventInteractor.postTradeOrderEvent(
                tradeSessionId = tradeSessionId,
                baseCurrency = baseCurrencyId,
                orderType = TradeOrderType.ALERT,
                orderSubType = "ALERT",
                balance = null,
                balanceCurrency = null,
            )
        }
        applyOnView { showProgress() }

        launchWithErrorHandling {
            // coroutineScope ties the async currency load to this block: if it fails, the scope is
            // cancelled and the error reaches launchWithErrorHandling. The currency load runs at
            // the same time as loadCryptoProducts.
            coroutineScope {
                val currencies =
                    async { currencyRepository.loadCurrencies(isCryptoOnly = true) }
                val options = cryptoExchangeOptionsRepository.loadCryptoProducts()
                // The helper is given baseCurrencyId as the selected id and each option's
                // baseCurrencyId as the key to match.
                val filteredOptions = cryptoOrdersHelper.filterBySelectedId(
                    items = options,
                    selectedCurrencyId = baseCurrencyId,
                    selector = CryptoExchangeOption::baseCurrencyId
                )
                val allCurrencies = currencies.await()
                val filteredCurrencies = cryptoExchangeOptionHelper.filterByExchangeOptions(allCurrencies, filteredOptions)
                // Prefers the requested base currency, or "BTC" when none was given. Otherwise it
                // takes the first currency not in maintenance. For example, with a requested id
                // that is absent and the list [ETH in maintenance, BTC], BTC is chosen.
                val initialCurrency = filteredCurrencies.firstOrNull { it.id == (baseCurrencyId ?: "BTC") }
                    ?: filteredCurrencies.first { !it.isInMaintenance}

                if (filteredCurrencies.size > 1) {
                    applyOnView { showError() }
                } else {
                    applyOnView { showLoadingState() }
                }

                applyOnView {
                    showExchangeOptions(filteredOptions)
                    showBaseCurrencies(filteredCurrencies)
                }
                // This is called directly inside the scope, and that method launches its own
                // coroutine to build the quote choices.
                showSelectedBaseCurrency(initialCurrency, filteredOptions)
            }
        }
    }

    // The success dialog's button or its dismissal closes the form, back to the alerts list.
    override fun clearForm() {
        applyOnView { showProgress8() }
    }

    override fun onError(throwable: Throwable) {
        // The trigger-limit error is matched by equality with a single instance. The view stops
        // loading and clears the price instead of going through the base presenter's generic
        // handling.
        if (throwable == CryptoDataException.TriggersLimitReached) {
            applyOnView {
                hideLoading()
                clearPrice()
            }
        } else {
            super.onError(throwable)
        }
    }

    override fun showSelectedQuoteCurrency(quoteCurrency: Currency?, baseCurrency: Currency?) {
        if (quoteCurrency == null || baseCurrency == null) {
            return
        }
        applyOnView {
            // The price input is hidden until the first rate for the new pair arrives and the view
            // is updated below.
            hidePriceInput()
            showProgress()
        }

        // Cancelling the previous ticker stops rates for an earlier pair from overwriting the
        // newly selected one.
        job?.cancel()
        job = launchCoroutine {
            cryptoExchangeRateRepository.loadRateTicker(
                baseCurrencyId = baseCurrency.id,
                quoteCurrencyId = quoteCurrency.id
            ).catch {
                // Errors from the ticker flow go through onError, so the trigger-limit case is
                // treated the same here as elsewhere.
                onError(it)
            }.collect { rate ->
                val exchangeOption = cryptoExchangeOptionHelper.formatExchangeRate(
                    cryptoExchangeRate = rate,
                    baseCurrency = baseCurrency,
                    quoteCurrency = quoteCurrency
                )

                // The hint is zero formatted with both the minimum and maximum decimals set to
                // rateScale, so it matches the precision allowed for this pair's price.
                val formattedRate = bigDecimalFormatter.format(
                    value = BigDecimal.ZERO,
                    minDecimalPlaces = rate.rateScale,
                    maxDecimalPlaces = rate.rateScale,
                )

                // This runs on every ticker emission, so the rate display and the buy rate follow
                // the live feed.
                applyOnView {
                    hideLoading()
                    showQuoteCurrencyRate(
                        selectedQuoteCurrency = quoteCurrency,
                        selectedQuoteCurrencyRateScale = rate.rateScale,
                        hint = formattedRate
                    )
                    showFormattedRate(
                        formattedRate = exchangeOption,
                        buyRate = rate.buyInfo.rate
                    )
                }
            }
        }
    }

    private fun createTriggerRequest(
        baseCurrencyId: String,
        quoteCurrencyId: String,
        enteredRate: BigDecimal,
        cryptoExchangeRate: BigDecimal
    ): CryptoCreateTriggerRequest {
        return CryptoCreateTriggerRequest(
            baseCurrency = baseCurrencyId,
            quoteCurrency = quoteCurrencyId,
            sign = getTriggerDirection(enteredRate, cryptoExchangeRate),
            rate = enteredRate
        )
    }

    private fun getTriggerDirection(enteredRate: BigDecimal, cryptoExchangeRate: BigDecimal): Position {
        // Only a strictly higher entered price gives ABOVE, so an equal price gives BELOW. For
        // example, with a current rate of 30000, an entry of 31000 gives ABOVE, while 30000 or
        // 29000 gives BELOW.
        return if (enteredRate > cryptoExchangeRate) Position.ABOVE else Position.BELOW
    }
}
