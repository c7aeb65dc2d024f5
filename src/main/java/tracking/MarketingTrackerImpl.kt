/*
 * Maps each RevenueTracker call one-to-one onto the StoreDataSource, passing every argument
 * unchanged. With AdjustStoreDataSource, setRevenueEnabled(false) also drops plain events unless
 * they disregard the logging consent, so it affects more than revenue.
 */
package tracking

import analytics.RevenueTracker
import java.math.BigDecimal

/**
 * Marketing events and revenue go to the attribution SDK.
 */
class MarketingTrackerImpl(private val storeDataSource: StoreDataSource) : RevenueTracker {

    override fun trackEventWithParameters(
        eventToken: String,
        callbackParameters: Map<String, String>,
        disregardEventLoggingConsent: Boolean
    ) = storeDataSource.trackEvent(eventToken, callbackParameters, disregardEventLoggingConsent)

    override fun recordRevenueEvent(
        eventToken: String,
        amount: BigDecimal,
        currency: String,
        callbackParameters: Map<String, String>
    ) = storeDataSource.trackRevenue(eventToken, amount, currency, callbackParameters)

    override fun setRevenueEnabled(isEnabled: Boolean) = storeDataSource.setEnabled(isEnabled)
}
