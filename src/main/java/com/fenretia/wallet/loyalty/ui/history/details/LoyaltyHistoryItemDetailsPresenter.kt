/*
 * Turns a points history details model into view calls. The header is shown first, then each
 * optional section (transaction id, processed date, amount, disclaimer) is shown or hidden. Every
 * step except the amount runs synchronously. The amount waits on a currency lookup in a coroutine,
 * so it may reach the view after the other sections.
 */
package com.fenretia.wallet.loyalty.ui.history.details

import app.auth3.ModelProvider
import activityresult.formatCurrency
import androidx.annotation.VisibleForTesting
import app.resources7.ResourceIds
import com.fenretia.wallet.base.ui.BasePresenter
import java.math.BigDecimal
import solrano.PointsHistoryDetailsUiModel
import solrano.hasDisclaimer
import session.CurrencyRepository

class LoyaltyHistoryItemDetailsPresenter(presenterFacade: ModelProvider, private val currencyRepository: CurrencyRepository) :
    BasePresenter<PointsHistoryDetailsView>(presenterFacade), LoyaltyHistoryItemDetailsContract {
    override fun showDetails(details: PointsHistoryDetailsUiModel) {
        applyOnView { showDetails(details) }
        updateTransactionId(details)
        updateProcessedDate(details.processedDate)
        updateAmount(details)
        updateDisclaimer(details)
    }

    /**
     * A null decimalPlaces leaves the precision to formatCurrency's default.
     */
    private fun formatAmountText(amount: BigDecimal, currencyId: String, decimalPlaces: Int? = null) =
        formatCurrency(amount = amount, currency = currencyId, decimalPlaces = decimalPlaces)

    private fun updateDisclaimer(details: PointsHistoryDetailsUiModel) {
        if (details.hasDisclaimer()) {
            applyOnView { showDisclaimer(details.pointsHistoryDisclaimer) }
        } else {
            applyOnView { close() }
        }
    }

    private fun updateAmount(details: PointsHistoryDetailsUiModel) {
        // == calls BigDecimal.equals, which also compares scale: 0 hides the row, but 0.00 goes on
        // to be formatted and shown.
        if (details.amount == EMPTY_AMOUNT) {
            applyOnView { hideAmount() }
        } else {
            handleNonEmptyTransactionAmountItem(details.amount, details.currencyId)
        }
    }

    private fun handleNonEmptyTransactionAmountItem(amount: BigDecimal, currencyId: String) {
        launch {
            // A successful lookup that returns null ends the coroutine before formatting, so
            // neither showAmount nor hideAmount is called. Otherwise the currency's own decimal
            // places are used; for example, 2 formats 12.5 with two decimal places.
            runCatching { currencyRepository.getCurrencyById(currencyId) }.onSuccess { currency ->
                formatAmountText(amount = amount, currencyId = currency?.id ?: return@launch, decimalPlaces = currency.decimalPlaces).let { amountText ->
                    applyOnView { showAmount(ResourceIds.amountLabel, amountText) }
                }
            }.onFailure {
                // Without the currency the amount is formatted with the default precision
                val amountText = formatAmountText(amount, currencyId)
                applyOnView { showAmount(ResourceIds.amountLabel, amountText) }
            }
        }
    }

    private fun updateProcessedDate(processedDate: String) {
        // isBlank treats empty and whitespace-only strings alike, so both hide the row.
        if (processedDate.isBlank()) {
            applyOnView { hideProcessedDate() }
        } else {
            applyOnView { showProcessedDate(ResourceIds.processedDateLabel, processedDate) }
        }
    }

    private fun updateTransactionId(details: PointsHistoryDetailsUiModel) {
        if (details.transactionId.isBlank()) {
            applyOnView { hideTransactionId() }
        } else {
            applyOnView { showTransactionId(ResourceIds.transactionIdLabel, details.transactionId) }
        }

    }

    companion object {
        @VisibleForTesting
        val EMPTY_AMOUNT: BigDecimal = BigDecimal.ZERO
    }
}
