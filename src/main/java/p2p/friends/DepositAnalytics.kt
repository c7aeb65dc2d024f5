/*
 * Reports a deposit-purpose choice to the event tracker, always tagged with the main deposit
 * source.
 */
package p2p.friends

import analytics.EventTracker
import com.fenretia.wallet.business.events.model.DepositPurposeSelected
import com.fenretia.wallet.business.events.model.DepositSource

class DepositAnalytics(private val usageTracker: EventTracker) {
    fun trackDepositPurposeSelected(isGambling: Boolean) {
        // Sends the gambling flag as isGaming, together with four fixed event-name strings.
        usageTracker.trackEvent(
            DepositPurposeSelected(
                source = DepositSource.MAIN,
                isGaming = isGambling
            ), "DepositSectionSelected", "DepositSummaryPage", "DepositDashboardDisplayed", "DepositMethodSelected"
        )
    }
}
