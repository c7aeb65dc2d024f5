/*
 * Holds, for each pending-transaction outcome, the string resource ids for a notification title
 * and body plus an emoji, all fixed by default arguments. Because the class is sealed, every case
 * is listed here. Each processor creates one instance with the defaults and passes it to
 * PendingTransactionsDelegate.buildNotification.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import androidx.annotation.StringRes
import notifications.strings.ResourceIds

sealed class NotificationCopy {
    data class SendMoneyDeclined(
        @StringRes val titleSendDeclinedId: Int = ResourceIds.sendDeclinedTitle,
        @StringRes val textSendDeclinedId: Int = ResourceIds.sendDeclinedText,
        val emojiStr: String = "❌"
    ) : NotificationCopy()

    /**
     * Each subclass names its id fields differently, so code that reads the ids must match on the
     * concrete subclass rather than a shared property.
     */
    data class SendMoneyExpired(
        @StringRes val titleSendExpiredId: Int = ResourceIds.sendExpiredTitle,
        @StringRes val textSendExpiredId: Int = ResourceIds.sendExpiredText,
        val emojiStr: String = "⌛"
    ) : NotificationCopy()

    data class ReceiveMoneyCancelled(
        @StringRes val titleReceiveCancelledId: Int = ResourceIds.receiveCancelledTitle,
        @StringRes val textReceiveCancelledId: Int = ResourceIds.receiveCancelledText,
        val emojiStr: String =  "❌"
    ) : NotificationCopy()

    data class ReceiveMoneyExpired(
        @StringRes val titleReceiveExpiredId: Int = ResourceIds.receiveExpiredTitle,
        @StringRes val textReceiveExpiredId: Int = ResourceIds.receiveExpiredText,
        val emojiStr: String =  "❌"
    ) : NotificationCopy()

    data class ReceiveMoneyVerifyAddress(
        @StringRes val titleVerifyAddressId: Int = ResourceIds.verifyAddressTitle,
        @StringRes val textVerifyAddressId: Int = ResourceIds.verifyAddressText,
        val emojiStr: String =  "💵"
    ) : NotificationCopy()

    data class ReceiveMoneyVerifyAccount(
        @StringRes val titleVerifyAccountId: Int = ResourceIds.verifyAccountTitle,
        @StringRes val textVerifyAccountId: Int = ResourceIds.verifyAccountText,
        val emojiStr: String =   "💵"
    ) : NotificationCopy()
}
