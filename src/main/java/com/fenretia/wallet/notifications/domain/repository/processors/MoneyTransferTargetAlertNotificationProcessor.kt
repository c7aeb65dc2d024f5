/*
 * Turns a push payload into a rate-alert notification: extractParams reads the two currency codes
 * and a target rate from the string map, and buildNotification fills localized title and text
 * templates with them. extractParams returns null if any entry is absent or the rate does not
 * parse as a BigDecimal, so buildNotification only ever receives a complete params object. The
 * finished notification opens the calculator screen through a deep link.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrencyWithCode
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.MoneyTransferTargetAlertParams

class MoneyTransferTargetAlertNotificationProcessor(
    private val res: Resources
) : NotificationParser<MoneyTransferTargetAlertParams> {

    override fun buildNotification(
        params: MoneyTransferTargetAlertParams
    ): NotificationDetails {
        val title = res.getString(
            ResourceIds.moneyTransferTargetAlertTitle
        )
        // The template gets two arguments in this order: the source currency code as is, then the
        // target rate formatted with the destination currency code. The string resource's
        // placeholders must follow the same order.
        val message = res.getString(
            ResourceIds.moneyTransferTargetAlertText,
            params.fromCurrency,
            params.targetRate.formatCurrencyWithCode(params.toCurrency)
        )
        // The title is the localized string followed by a space and a fixed escaped character
        // sequence.
        return NotificationDetails(
            text = message,
            title = "$title \uD83D\uDCB9",
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.CalculatorDestination.Calculator
        )
    }

    /**
     * Keys are checked in order, and the first missing one returns null. A rate such as "1,25"
     * also gives null, because toBigDecimalOrNull accepts only plain decimal text like "1.25".
     */
    override fun extractParams(data: Map<String, String>): MoneyTransferTargetAlertParams? {
        val fromCurrency = data[KEY_FROM_CURRENCY] ?: return null
        val toCurrency = data[KEY_TO_CURRENCY] ?: return null
        return MoneyTransferTargetAlertParams(
            fromCurrency = fromCurrency,
            toCurrency = toCurrency,
            targetRate = data[KEY_TARGET_RATE]?.toBigDecimalOrNull()
                ?: return null
        )
    }

    companion object {
        /**
         * The key names are visible for tests, so tests can build payload maps that match what
         * extractParams reads.
         */
        @VisibleForTesting
        const val KEY_FROM_CURRENCY = "FROM_CURRENCY"

        @VisibleForTesting
        const val KEY_TO_CURRENCY = "TO_CURRENCY"

        @VisibleForTesting
        const val KEY_TARGET_RATE = "TARGET_RATE"
    }
}
