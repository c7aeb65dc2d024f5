/*
 * Turns a data-message map carrying an exchange rate into a notification whose title and text come
 * from string resources. extractParams returns the raw rate string or null, and buildNotification
 * takes that string.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser
import notifications.strings.ResourceIds

class DailyRateAlertProcessor(
    private val resources: Resources
) : NotificationParser<String> {

    override fun extractParams(data: Map<String, String>): String? = data[EXCHANGE_RATE]

    override fun buildNotification(params: String): NotificationDetails {
        val title = resources.getString(ResourceIds.daily_rate_alert_title)
        // The rate is inserted unparsed, so whatever text arrives, for example "1.0842", appears
        // verbatim in the message.
        val text = resources.getString(ResourceIds.daily_rate_alert_text, params)
        return NotificationDetails(
            title = "$title \uD83D\uDCB8",
            text = text
        )
    }

    companion object {
        private const val EXCHANGE_RATE = "EXCHANGE_RATE"
    }
}
