/*
 * Lets the user set a one-time alert for a target exchange rate: it shows the live rate for the
 * chosen currency pair and checks that the entered target is positive. Choosing currencies pushes
 * the pair into a shared flow. The collector started in onViewInitialized fetches the rate for the
 * latest pair and sends the formatted text to the view. Typed or copied rate text is parsed into
 * the validator's target-rate field. A successful result clears that field and the view's input.
 */
package com.fenretia.wallet.moneytransfer.ui.alerts.setupalert.targetrate

import formatting.AmountParser
import formatting.MoneyFormatter

import android.content.res.Resources

import androidx.annotation.VisibleForTesting

import ratealertcontract.TargetRateView
import ratealertcontract.TargetRateViewModel

import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferSharedPrefs
import com.fenretia.wallet.moneytransfer.ui.common.MoneyTransferResult

import moneytransferres.AppResourceIds
import moneytransferres.FormFieldIds

import session.CurrencyRepository
import walletdata.WalletAccountRepository

import java.math.BigDecimal

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest

import app.auth3.ModelProvider as PresenterFacade

import moneytransferdata.MoneyTransferRalviLorRepository
import moneytransfer.repository.MoneyTransferRepository
import moneytransfermodel.AlertFrequency
import moneytransfermodel.FragmentConfiguration

import alertsetup.MoneyTransferBasePresenter

class MoneyTransferTargetRatePresenter(
    presenterFacade: PresenterFacade,
    sharedPreferences: MoneyTransferSharedPrefs,
    currencyRepository: CurrencyRepository,
    walletAccountRepository: WalletAccountRepository,
    moneyTransferRalviLorRepository: MoneyTransferRalviLorRepository,
    moneyTransferRepository: MoneyTransferRepository,
    private val resources: Resources
) : MoneyTransferBasePresenter<TargetRateView>(
    presenterFacade,
    moneyTransferRalviLorRepository,
    moneyTransferRepository,
    sharedPreferences,
    currencyRepository,
    walletAccountRepository
), TargetRateViewModel {

    /**
     * Replay of one keeps the latest pair, so a pair chosen before onViewInitialized starts
     * collecting is still fetched. Dropping the oldest value means tryEmit never fails for lack of
     * buffer space.
     */
    private val currencyPairFlow = MutableSharedFlow<FxRateFlowData>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A successful result blanks the target rate in both the validator and the view, so the next
     * alert starts empty. onResultConfirmed repeats the same reset.
     */
    override fun onResultReceived(result: MoneyTransferResult) {
        super.onResultReceived(result)

        if (result is MoneyTransferResult.Success) {
            onTargetRateChanged("")
            applyOnView { targetRate = "" }
        }
    }

    override fun onResultConfirmed(result: MoneyTransferResult) {
        super.onResultConfirmed(result)
        if (result is MoneyTransferResult.Success) {
            onTargetRateChanged("")
            applyOnView { targetRate = "" }
        }
    }

    override fun onCurrenciesSelected(baseCurrencyId: String?, quoteCurrencyId: String?) {
        applyOnView { clearExchangeRate() }
        // A null or empty id on either side leaves the rate cleared and starts no fetch.
        if (baseCurrencyId?.isNotEmpty() == true && quoteCurrencyId?.isNotEmpty() == true) {
            currencyPairFlow.tryEmit(FxRateFlowData(baseCurrencyId, quoteCurrencyId))
        }
    }

    override fun onViewInitialized(configuration: FragmentConfiguration?, baseCurrency: String?, quoteCurrency: String?) {
        super.onViewInitialized(configuration, baseCurrency, quoteCurrency)

        // Only the rate of the most recently selected currency pair is loaded and shown
        launchFlow(
            currencyPairFlow.transformLatest { data ->
                emitAll(
                    flow { emit(ralviLorRepository().getFxRate(data.baseCurrencyId, data.quoteCurrencyId)) }
                        .catch { throwable -> handleError(throwable) }
                )
            }.onEach {
                // Shows one unit of the base currency against the fetched rate in the quote
                // currency.
                val rateBody = resources.getString(
                    AppResourceIds.EXCHANGE_RATE_FORMAT,
                    MoneyFormatter.format(BigDecimal.ONE, it.baseCurrency, 2),
                    MoneyFormatter.format(it.rate, it.quoteCurrency, 4)
                )

                // The raw rate is passed along with the text, so the view can offer it through
                // onCurrentRateSelected.
                applyOnView { showExchangeRate(rateBody, it.rate) }

            }
        )
    }

    override fun initializeFormValidator() {
        // The rule accepts only a non-null value strictly above zero. A value of 0, a negative
        // value or text the parser maps to null fails.
        formValidatorBuilder().addRule(
            FormFieldIds.TARGET_RATE,
            { it != null && it > BigDecimal.ZERO },
            null
        )

        buildFormValidator()
    }

    /**
     * Copies the live rate into the validator first and then into the view's input, so both hold
     * the same value.
     */
    override fun onCurrentRateSelected(currentRate: String) {
        onTargetRateChanged(currentRate)
        applyOnView { targetRate = currentRate }
    }

    override fun onTargetRateChanged(rate: String) {
        // Before initializeFormValidator has built the validator, formValidator() can be null and
        // the value is dropped.
        formValidator()?.setFieldValue(FormFieldIds.TARGET_RATE, AmountParser.parse(rate))
    }

    override fun getAlertFrequency(): AlertFrequency {
        return AlertFrequency.ONE_TIME
    }

    companion object {
        @VisibleForTesting
        const val EMPTY_RATE = ""
    }

    /**
     * The currency pair sent through currencyPairFlow, one emission per selection.
     */
    data class FxRateFlowData(
        val baseCurrencyId: String,
        val quoteCurrencyId: String
    )
}
