/*
 * Turns a crypto price-alert payload into a displayable notification: extractParams reads four
 * string entries into CryptoAlertParams, and buildNotification renders them. The alert direction
 * picks, through trendStyle, the title and body resources and the emoji suffix. The result always
 * deep-links to the crypto screen on the crypto-alert channel.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrency
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationChannelType
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import java.util.Locale
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.AlertDirection
import notifications.templates.CryptoAlertParams

internal class CryptoAlertNotificationProcessor(private val resources: Resources) : NotificationParser<CryptoAlertParams> {

    override fun buildNotification(params: CryptoAlertParams): NotificationDetails {
        // Destructured in the order title id, body id, emoji, matching the Triple built in
        // trendStyle.
        val (title, body, emoji) = trendStyle(params.type)
        val formattedPrice = formatCurrency(params.price, params.fiatCurrency)
        // The crypto code fills the body's first placeholder and the formatted price fills the
        // second.
        val notificationBody = resources.getString(body, params.cryptoCurrency, formattedPrice)
        val notificationTitle = "${resources.getString(title)} $emoji"
        return NotificationDetails(
            text = notificationBody,
            startScreen = StartScreen.DEEP_LINK,
            title = notificationTitle,
            deepLinkDestination = DeepLinkDestination.Crypto,
            channel = NotificationChannelType.CRYPTO_ALERT,
        )
    }

    override fun extractParams(data: Map<String, String>): CryptoAlertParams? {
        val baseCurrency = data[KEY_CRYPTO_CURRENCY] ?: return null
        val quoteCurrency = data[KEY_FIAT_CURRENCY] ?: return null
        // A rate such as "1,5" fails toBigDecimalOrNull, so the payload is rejected rather than
        // shown with a wrong price.
        val rate = data[KEY_PRICE]?.toBigDecimalOrNull() ?: return null
        val alertSign = data[KEY_TYPE] ?: return null

        val alertDirection = parseDirection(alertSign)
        // Passed by position, and the two currency strings share a type, so a changed parameter
        // order would swap them without a compile error.
        return CryptoAlertParams(baseCurrency, quoteCurrency, rate, alertDirection)
    }

    private fun trendStyle(type: AlertDirection): Triple<Int, Int, String> {
        return when (type) {
            AlertDirection.ABOVE -> Triple(
                ResourceIds.cryptoAlertAboveTitle,
                ResourceIds.cryptoAlertAboveBody,
                "\ud83d\udcc8"
            )

            AlertDirection.BELOW -> Triple(
                ResourceIds.cryptoAlertBelowTitle,
                ResourceIds.cryptoAlertBelowBody,
                "\ud83d\udcc9"
            )
        }
    }

    // Unknown signs fall back to BELOW.
    private fun parseDirection(value: String): AlertDirection {
        return try {
            // Locale.ROOT keeps case mapping independent of the device locale, so "above" maps to
            // ABOVE on every device.
            AlertDirection.valueOf(value.uppercase(Locale.ROOT))
        } catch (e: IllegalArgumentException) {
            AlertDirection.BELOW
        }
    }

    companion object {
        @VisibleForTesting
        const val KEY_CRYPTO_CURRENCY = "baseCurrency"

        @VisibleForTesting
        const val KEY_FIAT_CURRENCY = "quoteCurrency"

        @VisibleForTesting
        const val KEY_PRICE = "rate"

        @VisibleForTesting
        const val KEY_TYPE = "sign"
    }
}
