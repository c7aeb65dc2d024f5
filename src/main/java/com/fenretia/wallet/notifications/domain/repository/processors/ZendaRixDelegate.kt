/*
 * Turns the raw key-value map of a ZendaRix push into ZendaRixParams, then renders those params as
 * a localized NotificationDetails that opens the ZendaRix deep link. The delegate holds no state,
 * so one instance can parse and build any number of payloads.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.CurrencyFormatter
import android.content.res.Resources
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notifications.strings.ResourceIds
import notifications.templates.ZendaRixParams

/**
 * Delegate encapsulating the common logic for building notifications from [ZendaRixParams].
 */
internal class ZendaRixDelegate {

    /**
     * Parse the notification data into [ZendaRixParams] or null if invalid.
     */
    fun parseParams(data: Map<String, String>): ZendaRixParams? {
        val sessionId = data["sid"] ?: return null
        val amountStr = data["amount"] ?: return null
        // An amount that is not a plain decimal, such as "12,50" or "abc", makes the whole payload
        // invalid. "12.50" parses to 12.50.
        val amount = amountStr.toBigDecimalOrNull() ?: return null
        val currency = data["currency"] ?: return null
        // merchantName and redirectId are optional and stay null when their keys are absent.
        val merchantName = data["merchantName"]
        val redirectId = data["redirectId"]
        return ZendaRixParams(
            sessionId = sessionId,
            amount = amount,
            currency = currency,
            merchantName = merchantName,
            redirectId = redirectId
        )
    }

    /**
     * Build the notification copy using resources/localisation.
     */
    fun buildNotification(params: ZendaRixParams, res: Resources): NotificationDetails {
        val title = "${res.getString(ResourceIds.zendaRixTitle)} 💸"
        val amountStr = CurrencyFormatter.formatCurrencyWithCode(params.amount, params.currency)
        // With a merchant, the body uses the format string that takes the amount and the merchant.
        // Without one, it uses the variant that takes only the amount.
        val text = if (params.merchantName != null) {
            res.getString(ResourceIds.zendaRixTextWithMerchant, amountStr, params.merchantName)
        } else {
            res.getString(ResourceIds.zendaRixText, amountStr)
        }
        return NotificationDetails(
            title = title,
            text = text,
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.ZendaRix
        )
    }

    companion object
}
