/*
 * Presenter for the target-rate step of a rate alert setup, showing the live rate for the chosen
 * pair and validating the user's target. A new base or quote currency clears the rate, and
 * showCurrencyPair pushes the pair into a replaying shared flow. Once onConfigurationLoaded runs,
 * that flow fetches and formats the rate for the most recent pair. A pair sent before then is kept
 * by the replay buffer and fetched when collection starts.
 */
package com.fenretia.wallet.ralvilor.ui.setup.targetrate

import activityresult.formatCurrency
import activityresult.parseDecimal
import android.content.res.Resources
import app.auth3.ModelProvider
import app.ralvilor.FlowFormField
import app.ralvilor.RalviLorStrings
import app.ralvilor.setup.RalviLorSetUpPresenter
import com.fenretia.wallet.ralvilor.api.RalviLorRepository
import com.fenretia.wallet.ralvilor.ui.search.SearchResult
import fxrate.view.ExchangeRateDisplayView
import fxrate.view.ExchangeRateView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import ralvilor.RateAlertConfiguration
import zennonex.RateFrequency
import session.CurrencyRepository
import session.WalletAccountSource as WalletAccountRepository

class RalviLorTargetRatePresenter(
    presenterFacade: ModelProvider,
    currencyRepository: CurrencyRepository,
    walletAccountRepository: WalletAccountRepository,
    ralviLorRepository: RalviLorRepository,
    private val resources: Resources,
) : RalviLorSetUpPresenter<ExchangeRateDisplayView>(
    presenterFacade = presenterFacade,
    ralviLorRepository = ralviLorRepository,
    currencyRepository = currencyRepository,
    walletAccountRepository = walletAccountRepository
), ExchangeRateView {

    /**
     * With replay 1 and DROP_OLDEST, only the newest pair is held and tryEmit never suspends or
     * fails.
     */
    private val currencyPairs = MutableSharedFlow<FxRateFlowData>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * The old rate belonged to the previous pair, so a successful base pick blanks both the form
     * value and the displayed rate.
     */
    override fun onBaseCurrencySearchResult(result: SearchResult) {
        super.onBaseCurrencySearchResult(result)
        if (result is SearchResult.Success) {
            showRate("")
            applyOnView { showFxRate("") }
        }
    }

    override fun showRate(rate: String) {
        // formValidator is nullable, so a rate set before the form validator exists is not stored.
        formValidator?.setValue(FlowFormField.RATE, rate.parseDecimal())
    }

    override fun createNotificationSettings(): RateFrequency = RateFrequency.ONE_TIME

    override fun showCurrentRate(currentRate: String) {
        showRate(currentRate)
        applyOnView { showFxRate(currentRate) }
    }

    override fun showCurrencyPair(baseCurrencyId: String?, quoteCurrencyId: String?) {
        // The view shows "unavailable" first so no stale rate remains while the new fetch is
        // pending.
        applyOnView { showRateUnavailable() }

        // A pair is only fetched when both ids are non-null and non-empty.
        if (!baseCurrencyId.isNullOrEmpty() && !quoteCurrencyId.isNullOrEmpty()) {
            currencyPairs.tryEmit(FxRateFlowData(baseCurrencyId, quoteCurrencyId))
        }
    }

    override fun onInitializeForm() {
        // The RATE field is valid only for a non-null value above zero, so 0 fails and 1.2 passes.
        getBaseFormValidator()
            .addValidatedField<BigDecimal>(FlowFormField.RATE, { it != null && it > BigDecimal.ZERO }, null)
        startFormValidation()
    }

    /**
     * Mirrors the base-currency case so either side of the pair resets the rate.
     */
    override fun onQuoteCurrencySearchResult(result: SearchResult) {
        super.onQuoteCurrencySearchResult(result)
        if (result is SearchResult.Success) {
            showRate("")
            applyOnView { showFxRate("") }
        }
    }

    override fun onConfigurationLoaded(
        configuration: RateAlertConfiguration,
        baseCurrency: String?,
        quoteCurrency: String?
    ) {
        // flatMapLatest cancels a fetch still running for an older pair. Because catch sits on the
        // inner flow, a failed fetch goes to handleError without ending the outer stream.
        super.onConfigurationLoaded(configuration, baseCurrency, quoteCurrency)

        // Fetches the exchange rate for the latest selected pair and shows it on the view
        launchFlow(
            currencyPairs
                .flatMapLatest { currencyPair ->
                    flow { emit(ralviLorRepository.fetchExchangeRate(currencyPair.baseCurrencyId, currencyPair.quoteCurrencyId)) }
                        .catch { handleError(it) }
                }
                .onEach { rate ->
                    val stringRate = resources.getString(
                        RalviLorStrings.RATE_TEMPLATE,
                        BigDecimal.ONE.formatCurrency(rate.baseCurrencyId, 2),
                        rate.rate.formatCurrency(rate.quoteCurrencyId, 5)
                    )
                    // A rate of 1.234567 is passed as 1.23457, five places with half-even
                    // rounding, matching the five decimals in the text.
                    applyOnView { showFormattedRate(stringRate, rate.rate.setScale(5, RoundingMode.HALF_EVEN)) }
                }
        )
    }

    data class FxRateFlowData(val baseCurrencyId: String, val quoteCurrencyId: String)
}
