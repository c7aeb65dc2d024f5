/*
 * Builds the RafReferee notification. extractParams copies the AMOUNT and CURRENCY strings from
 * the payload without checking the amount. buildNotification converts the amount to BigDecimal,
 * formats it with the currency code, and sets a deep link to RafCustomNotification.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrencyWithCode as formatCurrencyAmount
import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.RafRefereeParams

class RafRefereeProcessor(
    private val res: Resources
) : NotificationParser<RafRefereeParams> {

    override fun buildNotification(params: RafRefereeParams): NotificationDetails {
        val message = res.getString(
            ResourceIds.rafRefereeText,
            params.amount.toBigDecimal().formatCurrencyAmount(params.currency)
        )
        val title = res.getString(ResourceIds.rafRefereeTitle)
        return NotificationDetails(
            text = "\uD83C\uDF81 $message",
            title = title,
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.RafCustomNotification
        )
    }

    /**
     * Returns null only when either key is missing. The two values are passed positionally as
     * amount, then currency.
     */
    override fun extractParams(data: Map<String, String>): RafRefereeParams? {
        val amount = data[AMOUNT] ?: return null
        val currency = data[CURRENCY] ?: return null
        return RafRefereeParams(amount, currency)
    }

    companion object {
        private const val AMOUNT = "AMOUNT"
        private const val CURRENCY = "CURRENCY"
    }
}
