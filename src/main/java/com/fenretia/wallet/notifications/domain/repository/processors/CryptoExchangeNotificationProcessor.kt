/*
 * Builds the crypto exchange confirmation from a payload describing both sides of a swap.
 * extractParams needs two numeric amounts and two currency codes and returns null if any of them
 * is absent or unparsable. buildNotification formats each amount in its own currency and puts the
 * source side before the target side in the body. The notification goes to the crypto-exchange
 * channel and deep-links to the crypto screen.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrency
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.dashboard.api.model.DeepLinkDestination
import com.fenretia.wallet.notifications.domain.repository.model.NotificationChannelType
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import com.fenretia.wallet.notifications.domain.repository.model.StartScreen
import notification.parse.NotificationParser
import notifications.strings.ResourceIds
import notifications.templates.CryptoExchangeParams

internal class CryptoExchangeNotificationProcessor(private val resources: Resources) : NotificationParser<CryptoExchangeParams> {

    override fun buildNotification(params: CryptoExchangeParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cryptoExchangeTitle)
        // Each amount is paired with its own currency: for 0.5 BTC exchanged to 100 EUR, the
        // template gets the formatted 0.5 BTC first and the formatted 100 EUR second.
        val body = resources.getString(
            ResourceIds.cryptoExchangeBody,
            formatCurrency(params.fromAmount, params.fromCurrency),
            formatCurrency(params.toAmount, params.toCurrency),
        )
        return NotificationDetails(
            text = body,
            startScreen = StartScreen.DEEP_LINK,
            title = "$title \u2705",
            deepLinkDestination = DeepLinkDestination.Crypto,
            channel = NotificationChannelType.CRYPTO_EXCHANGE,
        )
    }

    override fun extractParams(data: Map<String, String>): CryptoExchangeParams? {
        // Each amount is parsed before its currency is read, but any single missing or malformed
        // entry yields null.
        val fromAmount = data[KEY_FROM_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val fromCurrency = data[KEY_FROM_CURRENCY] ?: return null
        val toAmount = data[KEY_TO_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val toCurrency = data[KEY_TO_CURRENCY] ?: return null
        return CryptoExchangeParams(
            fromAmount = fromAmount,
            fromCurrency = fromCurrency,
            toAmount = toAmount,
            toCurrency = toCurrency,
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_FROM_AMOUNT = "fromAmount"

        @VisibleForTesting
        const val KEY_FROM_CURRENCY = "fromCurrency"

        @VisibleForTesting
        const val KEY_TO_AMOUNT = "toAmount"

        @VisibleForTesting
        const val KEY_TO_CURRENCY = "toCurrency"
    }
}
