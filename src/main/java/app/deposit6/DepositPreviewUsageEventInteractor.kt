/*
 * Reports the deposit confirmation and the deposit preview as analytics events for the main
 * source. The confirmation is tracked inside withContext on the dispatcher returned by
 * ResultProvider.getResponse(), so the caller suspends until tracking returns. The preview event
 * is tracked on the caller's thread. Its amounts are converted to Double, and its currency code
 * goes through DepositUsageEventCurrencyResolver, so an unrecognised code is sent as null.
 */
package app.deposit6

import activityresult.ResultProvider
import analytics.EventTracker
import com.fenretia.wallet.business.events.model.DepositConfirmed
import com.fenretia.wallet.business.events.model.DepositPreviewDisplayed
import com.fenretia.wallet.business.events.model.DepositSource
import deposit3.DepositAmountFlowParams
import deposit6.DepositPreview
import kotlinx.coroutines.withContext

class DepositPreviewUsageEventInteractor(
    private val usageTracker: EventTracker,
    private val depositUsageEventCurrencyResolver: DepositUsageEventCurrencyResolver,
    private val dispatchersProvider: ResultProvider
) {
    suspend fun postDepositConfirmedEvent(): Unit = withContext(dispatchersProvider.getResponse()) {
        val event = DepositConfirmed(source = DepositSource.MAIN)
        usageTracker.trackEvent(
            event,
            "DepositSectionSelected",
            "DepositDashboardDisplayed",
            "DepositSummaryPage",
            "DepositPreviewDisplayed",
            "DepositMethodSelected"
        )
    }

    fun postDepositPreviewDisplayedEvent(
        preview: DepositPreview,
        depositAmountFlowParams: DepositAmountFlowParams,
    ) {
        val event = DepositPreviewDisplayed(
            source = DepositSource.MAIN,
            amount = preview.displayCustomerAmount.toDouble(),
            currency = depositUsageEventCurrencyResolver.resolveCurrency(preview.customerCurrency),
            amountEUR = preview.amountEur.toDouble(),
            isGaming = depositAmountFlowParams.isGamblingPurpose,
            isOneTap = preview.oneTapPaymentConsented,
            purposeOptions = depositAmountFlowParams.purposeOptions,
            purpose = depositAmountFlowParams.purpose
        )
        usageTracker.trackEvent(
            event,
            "DepositSectionSelected",
            "DepositDashboardDisplayed",
            "DepositMethodSelected",
            "DepositSummaryPage"
        )
    }
}
