/*
 * Turns a map holding a card product name into params for a transaction declined because an amount
 * limit was exceeded, then builds notification text and a title from them. extractParams reads the
 * value under a key that tests can reach through the companion. buildNotification puts the name
 * into a localized template.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notification.parse.NotificationParser as NotificationParserDomain
import notifications.strings.ResourceIds
import notifications.templates.TransactionDeclinedDueAmountLimitExceededParams

public class TransactionDeclinedDueAmountLimitExceededNotificationProcessor(
    private val resources: Resources,
) : NotificationParserDomain<TransactionDeclinedDueAmountLimitExceededParams> {

    /**
     * This processor sets title rather than eventName. The title is the localized text followed by
     * a space and a fixed symbol.
     */
    override fun buildNotification(params: TransactionDeclinedDueAmountLimitExceededParams): NotificationDetails = NotificationDetails(
        text = resources.getString(ResourceIds.transactionDeclinedAmountLimitText, params.cardProductName),
        title = "${resources.getString(ResourceIds.transactionDeclinedAmountLimitTitle)} \ud83d\udeab",
    )

    /**
     * Only CARD_PRODUCT_NAME is read. If it is absent the result is null, while an empty value is
     * accepted.
     */
    override fun extractParams(data: Map<String, String>): TransactionDeclinedDueAmountLimitExceededParams? { return TransactionDeclinedDueAmountLimitExceededParams(
        cardProductName = data[KEY_CARD_PRODUCT_NAME] ?: return null,
    ) }

    /**
     * The key is exposed for tests so they can build input maps with the same name that
     * extractParams looks up.
     */
    companion object {
        @VisibleForTesting
        const val KEY_CARD_PRODUCT_NAME = "CARD_PRODUCT_NAME"
    }
}
