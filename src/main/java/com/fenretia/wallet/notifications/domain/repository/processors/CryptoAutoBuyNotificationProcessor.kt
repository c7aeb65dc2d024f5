/*
 * Builds the failed auto-buy notification from a payload carrying a crypto code, an amount and a
 * fiat code. extractParams checks all three entries, and buildNotification fills the localized
 * title and body, appends a fixed emoji to the title and deep-links to the crypto screen.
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
import notifications.templates.CryptoAutoBuyParams

internal class CryptoAutoBuyNotificationProcessor(private val resources: Resources) : NotificationParser<CryptoAutoBuyParams> {

    override fun buildNotification(params: CryptoAutoBuyParams): NotificationDetails {
        val title = resources.getString(ResourceIds.cryptoAutoBuyFailedTitle)
        // The crypto code fills the first placeholder, and the amount, formatted in the fiat
        // currency, fills the second.
        val body = resources.getString(
            ResourceIds.cryptoAutoBuyFailedBody,
            params.cryptoCurrency,
            formatCurrency(params.amount, params.fiatCurrency)
        )
        return NotificationDetails(
            text = body,
            startScreen = StartScreen.DEEP_LINK,
            title = "$title \u274c",
            deepLinkDestination = DeepLinkDestination.Crypto,
        )
    }

    override fun extractParams(data: Map<String, String>): CryptoAutoBuyParams? {
        val cryptoCurrency = data[KEY_CRYPTO_CURRENCY] ?: return null
        // A missing or non-numeric AMOUNT returns null, so no notification is built for this
        // payload.
        val amount = data[KEY_AMOUNT]?.toBigDecimalOrNull() ?: return null
        val fiatCurrency = data[KEY_FIAT_CURRENCY] ?: return null
        return CryptoAutoBuyParams(
            cryptoCurrency = cryptoCurrency,
            amount = amount,
            fiatCurrency = fiatCurrency
        )
    }

    companion object {
        /**
         * These keys are upper-case, unlike the camel-case keys read by the alert and exchange
         * processors, so each payload's keys must match this processor's own constants.
         */
        @VisibleForTesting
        const val KEY_CRYPTO_CURRENCY = "CRYPTO_CURRENCY"

        @VisibleForTesting
        const val KEY_AMOUNT = "AMOUNT"

        @VisibleForTesting
        const val KEY_FIAT_CURRENCY = "FIAT_CURRENCY"
    }
}
