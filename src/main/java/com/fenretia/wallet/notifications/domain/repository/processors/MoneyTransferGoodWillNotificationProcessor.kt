/*
 * Builds a goodwill-bonus notification that names a bonus amount, the transfer amount it relates
 * to and when the bonus expires, then links to the calculator. extractParams requires both amounts
 * as decimals, both currencies, and an expiration timestamp that parses as a Long; any gap returns
 * null. buildNotification converts the stored timestamp from seconds to a date string and fills
 * the goodwill resource strings with the two formatted amounts and that date.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrency
import android.content.res.Resources
import android.text.format.DateFormat
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.MoneyTransferGoodWillParams
import java.util.Date

class MoneyTransferGoodWillNotificationProcessor(
    private val resources: Resources
) : NotificationParser<MoneyTransferGoodWillParams> {
    // The date arrives in Unix seconds
    private fun formatDate(dateUnixFormat: Long) =
        DateFormat.format(DATE_PATTERN, Date(dateUnixFormat * 1000)) ?: ""

    override fun extractParams(data: Map<String, String>): MoneyTransferGoodWillParams? {
        // Values such as "10" or "2.50" parse as BigDecimal, while a missing or non-numeric
        // BONUS_AMOUNT rejects the notification. TRANSFER_AMOUNT is checked the same way.
        val bonusAmount = data[KEY_BONUS_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val bonusCurrency = data[KEY_BONUS_CURRENCY] ?: return null
        val transferAmount = data[KEY_TRANSFER_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val transferCurrency = data[KEY_TRANSFER_CURRENCY] ?: return null
        // It must parse as a whole number; the value stays a string until buildNotification converts
        // it.
        val expirationDate = data[KEY_BONUS_EXPIRATION_DATE]?.takeIf { it.toLongOrNull() != null } ?: return null

        return MoneyTransferGoodWillParams (
            bonusAmount,
            bonusCurrency,
            transferAmount,
            transferCurrency,
            expirationDate
        )
    }

    override fun buildNotification(params: MoneyTransferGoodWillParams): NotificationDetails {
        // toLong throws NumberFormatException for a non-numeric or fractional value, which
        // extractParams rejects.
        val formattedDate = formatDate(params.bonusExpirationDate.toLong())

        return NotificationDetails(
            title = "${resources.getString(ResourceIds.money_transfer_goodwill_title)} \uD83D\uDCB0",
            text = resources.getString(
                ResourceIds.money_transfer_goodwill_text,
                formatCurrency(
                    amount = params.bonusAmount,
                    currency = params.bonusCurrency
                ),
                formatCurrency(
                    amount = params.transferAmount,
                    currency = params.transferCurrency
                ),
                formattedDate
            ),
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.CalculatorDestination.Calculator
        )
    }

    companion object {
        /**
         * Day and month are zero-padded to two digits and the year has four, separated by slashes.
         */
        private const val DATE_PATTERN = "dd/MM/yyyy"

        @VisibleForTesting
        const val KEY_BONUS_AMOUNT = "BONUS_AMOUNT"

        @VisibleForTesting
        const val KEY_BONUS_CURRENCY = "BONUS_CURRENCY"

        @VisibleForTesting
        const val KEY_TRANSFER_AMOUNT = "TRANSFER_AMOUNT"

        @VisibleForTesting
        const val KEY_TRANSFER_CURRENCY = "TRANSFER_CURRENCY"

        @VisibleForTesting
        const val KEY_BONUS_EXPIRATION_DATE = "BONUS_EXPIRATION_DATE"
    }
}
