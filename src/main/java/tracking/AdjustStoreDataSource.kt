/*
 * Sends marketing events and revenue to the Adjust SDK, adding each callback parameter to the
 * AdjustEvent one at a time. One enabled flag, true at start and set by setEnabled, gates both
 * kinds of call.
 */
package tracking

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import java.math.BigDecimal

/**
 * [StoreDataSource] on the Adjust SDK. While tracking is disabled only events that disregard the
 * logging consent are sent.
 */
class AdjustStoreDataSource : StoreDataSource {

    private var enabled = true

    override fun trackEvent(eventToken: String, callbackParameters: Map<String, String>, disregardEventLoggingConsent: Boolean) {
        // When tracking is disabled, an event is still sent only if it disregards the logging
        // consent. For example, enabled false with disregard true sends, while enabled false with
        // disregard false returns. Revenue gets no such exception.
        if (!enabled && !disregardEventLoggingConsent) return
        Adjust.trackEvent(event(eventToken, callbackParameters))
    }

    override fun trackRevenue(eventToken: String, amount: BigDecimal, currency: String, callbackParameters: Map<String, String>) {
        if (!enabled) return
        Adjust.trackEvent(event(eventToken, callbackParameters).apply { setRevenue(amount.toDouble(), currency) })
    }

    override fun setEnabled(isEnabled: Boolean) {
        enabled = isEnabled
    }

    private fun event(eventToken: String, callbackParameters: Map<String, String>) = AdjustEvent(eventToken).apply {
        callbackParameters.forEach { (key, value) -> addCallbackParameter(key, value) }
    }
}
