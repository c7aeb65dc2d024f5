/*
 * Sends deposit-flow analytics: each method builds an event with the deposit event factory and
 * passes it to the event tracker, in some cases with extra event-name strings. The methods share
 * no state and can be called in any order.
 */
package app.deposit6

import analytics.EventTracker
import deposit.events.DepositEventFactory
import deposit6.DepositOption
import deposit6.PaymentMethodType

class DepositUsageTracker(
    private val usageTracker: EventTracker,
    private val depositUsageEventMapper: DepositEventFactory
) {

    fun trackSectionSelected(
        depositOptions: List<DepositOption>,
        currencyCode: String,
        amount: String
    ) {
        // Only the type of each option reaches the event, turned into a string with toString, so
        // two options of the same type give duplicate entries.
        val depositOptionsTypes = depositOptions.map { it.type.toString() }
        // Besides the built event, four event-name strings are passed to trackEvent as further
        // arguments.
        usageTracker.trackEvent(
            depositUsageEventMapper.buildDashboardDisplayed(
                depositOptionsTypes,
                currencyCode,
                amount
            ),
            "DepositSectionSelected",
            "DepositMethodSelected",
            "DepositSummaryPage",
            "DepositRedirect"
        )
    }

    fun trackDashboardDisplayed(
        depositTileOptions: List<DepositOption>,
        depositOptionsTypes: List<DepositOption>,
        optionsGroupType: PaymentMethodType,
        amount: String,
        currencyCode: String
    ) {
        // The full option lists and the group type go to the builder as they are, not as strings,
        // and two event-name strings follow the event.
        usageTracker.trackEvent(
            depositUsageEventMapper.buildMethodTypeSelected(
                depositTileOptions,
                depositOptionsTypes,
                optionsGroupType,
                amount,
                currencyCode
            ),
            "DepositSectionSelected",
            "DepositDashboardDisplayed"
        )
    }

    fun trackLastUsedOption(isThereLastUsedDepositOption: Boolean) {
        // Sends only the built event, with no event-name strings.
        usageTracker.trackEvent(
            depositUsageEventMapper.buildSectionSelected(isThereLastUsedDepositOption)
        )
    }

    fun trackDepositMethodSelected(
        amount: String,
        currencyCode: String?,
        isGambling: Boolean?,
        purpose: String?,
        purposeOptions: List<String>?
    ) {
        usageTracker.trackEvent(
            depositUsageEventMapper.buildSummaryPage(
                amount = amount,
                currencyCode = currencyCode,
                isGambling = isGambling,
                purpose = purpose,
                purposeOptions = purposeOptions
            ),
            "DepositMethodSelected"
        )
    }
}
