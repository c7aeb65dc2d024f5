/*
 * Builds a daily exchange-rate alert that states what one unit of the source currency is worth in
 * the target currency, and links to the calculator. extractParams needs both currency codes and a
 * numeric CURRENT_RATE, or it returns null. buildNotification formats a fixed amount of 1.00 in
 * the source currency beside the rate in the target currency.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrency
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.MoneyTransferDailyAlertParams
import java.math.BigDecimal

class MoneyTransferDailyAlertNotificationProcessor(
    private val resources: Resources
) : NotificationParser<MoneyTransferDailyAlertParams> {

    override fun buildNotification(params: MoneyTransferDailyAlertParams): NotificationDetails = NotificationDetails(
        title = "${resources.getString(ResourceIds.money_transfer_daily_alert_title)} ✅",
        text = resources.getString(
            ResourceIds.money_transfer_daily_alert_text,
            formatCurrency(amount = BigDecimal("1.00"), currency = params.fromCurrency),
            formatCurrency(amount = params.currentRate, currency = params.toCurrency)
        ),
        startScreen = StartScreen.DEEP_LINK,
        deepLinkDestination = DeepLinkDestination.CalculatorDestination.Calculator
    )

    override fun extractParams(data: Map<String, String>): MoneyTransferDailyAlertParams? {
        val fromCurrency = data[KEY_FROM_CURRENCY] ?: return null
        val toCurrency = data[KEY_TO_CURRENCY] ?: return null
        // A rate that does not parse as a decimal, for example "n/a", drops the whole alert rather
        // than showing an empty figure.
        val currentRate = data[KEY_CURRENT_RATE]?.toBigDecimalOrNull() ?: return null
        return MoneyTransferDailyAlertParams(fromCurrency, toCurrency, currentRate)
    }

    companion object {
        @VisibleForTesting
        const val KEY_FROM_CURRENCY = "FROM_CURRENCY"

        @VisibleForTesting
        const val KEY_TO_CURRENCY = "TO_CURRENCY"

        @VisibleForTesting
        const val KEY_CURRENT_RATE = "CURRENT_RATE"
    }
}
