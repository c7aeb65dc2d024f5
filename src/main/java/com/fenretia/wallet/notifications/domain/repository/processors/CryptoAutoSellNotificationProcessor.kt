/*
 * Builds the failed auto-sell notification: extractParams needs a numeric AMOUNT and a
 * CRYPTO_CURRENCY entry. buildNotification formats that amount in that currency as the body's only
 * argument, adds a fixed emoji after the title and deep-links to the crypto screen.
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
import notifications.templates.CryptoAutoSellParams

internal class CryptoAutoSellNotificationProcessor(private val resources: Resources) : NotificationParser<CryptoAutoSellParams> {

    override fun buildNotification(params: CryptoAutoSellParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cryptoAutoSellFailedTitle)
        val body = resources.getString(
            ResourceIds.cryptoAutoSellFailedBody,
            formatCurrency(params.amount, params.currency)
        )
        return NotificationDetails(
            text = body,
            startScreen = StartScreen.DEEP_LINK,
            title = "$title \u274c",
            deepLinkDestination = DeepLinkDestination.Crypto,
        )
    }

    override fun extractParams(data: Map<String, String>): CryptoAutoSellParams? {
        val amount = data[KEY_AMOUNT]?.toBigDecimalOrNull() ?: return null
        // The CRYPTO_CURRENCY value is stored as the params' currency, which buildNotification
        // passes to formatCurrency.
        val cryptoCurrency = data[KEY_CURRENCY] ?: return null
        return CryptoAutoSellParams(
            amount = amount,
            currency = cryptoCurrency
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_AMOUNT = "AMOUNT"

        @VisibleForTesting
        const val KEY_CURRENCY = "CRYPTO_CURRENCY"
    }
}
