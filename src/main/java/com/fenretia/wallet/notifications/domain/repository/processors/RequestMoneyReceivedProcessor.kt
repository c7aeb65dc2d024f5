/*
 * Builds a notification for an incoming money request. extractParams needs four payload entries,
 * parsing AMOUNT as a BigDecimal, and returns null if any entry is absent or the amount does not
 * parse. buildNotification puts the initiator name and the formatted amount into the text and
 * opens the request history through a deep link. The KEY entry is carried in the params object but
 * does not appear in the message.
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
import notifications.templates.RequestMoneyReceivedParams

class RequestMoneyReceivedProcessor(
    private val res: Resources
) : NotificationParser<RequestMoneyReceivedParams> {

    override fun buildNotification(
        params: RequestMoneyReceivedParams
    ): NotificationDetails {
        val title = res.getString(ResourceIds.requestMoneyReceivedTitle)
        // The initiator name comes before the formatted amount here, the reverse of the send-money
        // received text. Each resource must match the argument order of its own call.
        val message = res.getString(
            ResourceIds.requestMoneyReceivedText,
            params.initiatorName,
            params.amount.formatCurrencyWithCode(params.currency),

            )
        return NotificationDetails(
            text = message,
            title = "$title \uD83D\uDCB5",
            startScreen = StartScreen.DEEP_LINK,
            deepLinkDestination = DeepLinkDestination.RequestDestination.RequestHistory
        )
    }

    override fun extractParams(data: Map<String, String>): RequestMoneyReceivedParams? {
        // These positional arguments follow the parameter order of RequestMoneyReceivedParams.
        // Key, initiator name and currency are all strings, so swapping two of these lines would
        // still compile but put values in the wrong fields.
        return RequestMoneyReceivedParams(
            data[KEY_KEY] ?: return null,
            data[KEY_INITIATOR_NAME] ?: return null,
            data[KEY_AMOUNT]?.toBigDecimalOrNull() ?: return null,
            data[KEY_CURRENCY] ?: return null
        )
    }

    companion object {
        @VisibleForTesting
        const val KEY_KEY = "KEY"

        @VisibleForTesting
        const val KEY_INITIATOR_NAME = "INITIATOR_NAME"

        @VisibleForTesting
        const val KEY_AMOUNT = "AMOUNT"

        @VisibleForTesting
        const val KEY_CURRENCY = "CURRENCY"
    }
}
