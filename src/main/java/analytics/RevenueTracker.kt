package analytics

import java.math.BigDecimal

/**
 * Amounts are BigDecimal, so revenue keeps exact decimal digits. recordRevenueEvent's
 * callbackParameters defaults to an empty map, so callers may omit it.
 */
interface RevenueTracker {

    /**
     * Tracks an event with additional attributes.
     *
     * @param eventToken event token
     * @param callbackParameters callback parameters
     * @param disregardEventLoggingConsent disregard event logging consent
     */
    fun trackEventWithParameters(
        eventToken: String,
        callbackParameters: Map<String, String>,
        disregardEventLoggingConsent: Boolean
    )

    /**
     * Records revenue event for a certain event token
     * @param eventToken event token
     * @param amount
     * @param currency
     * @param callbackParameters
     */
    fun recordRevenueEvent(
        eventToken: String,
        amount: BigDecimal,
        currency: String,
        callbackParameters: Map<String, String> = emptyMap()
    )

    /**
     * Enables/disables all available revenue trackers
     *
     * @param isEnabled whether to enable all trackers
     */
    fun setRevenueEnabled(isEnabled: Boolean)
}
