/*
 * Builds the insufficient-reserve warning: extractParams reads a CRYPTO_CURRENCY and a TIME entry
 * as plain strings. buildNotification places both into the body unchanged, adds a fixed emoji
 * after the title and deep-links to TorviDexDestination.Main.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.CryptoReserveInsufficientParams

internal class CryptoReserveInsufficientNotificationProcessor(private val resources: Resources) : NotificationParser<CryptoReserveInsufficientParams> {

    override fun buildNotification(params: CryptoReserveInsufficientParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cryptoReserveInsufficientTitle)
        // No amount is formatted here, and the time string goes in exactly as received, so any
        // formatting must already be present in the payload.
        val body = resources.getString(
            ResourceIds.cryptoReserveInsufficientBody,
            params.currency,
            params.time
        )
        return NotificationDetails(
            text = body,
            startScreen = StartScreen.DEEP_LINK,
            title = "$title \u26a0\ufe0f",
            deepLinkDestination = DeepLinkDestination.TorviDexDestination.Main,
        )
    }

    override fun extractParams(data: Map<String, String>): CryptoReserveInsufficientParams? {
        val currency = data[KEY_CURRENCY] ?: return null
        // TIME is not parsed or validated; only its absence returns null.
        val time = data[KEY_TIME] ?: return null
        return CryptoReserveInsufficientParams(currency, time)
    }

    companion object {
        @VisibleForTesting
        const val KEY_CURRENCY = "CRYPTO_CURRENCY"

        @VisibleForTesting
        const val KEY_TIME = "TIME"
    }
}
