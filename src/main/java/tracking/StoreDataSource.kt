package tracking

import java.math.BigDecimal

/**
 * The marketing-attribution SDK as the app uses it.
 */
interface StoreDataSource {

    fun trackEvent(eventToken: String, callbackParameters: Map<String, String>, disregardEventLoggingConsent: Boolean)

    fun trackRevenue(eventToken: String, amount: BigDecimal, currency: String, callbackParameters: Map<String, String>)

    fun setEnabled(isEnabled: Boolean)
}
