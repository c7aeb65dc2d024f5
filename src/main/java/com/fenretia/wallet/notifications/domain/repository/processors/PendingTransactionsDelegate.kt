/*
 * Shared helper for pending-transaction notifications. parseParams turns a payload map into
 * PendingTransactionParams. buildNotification takes the title and text resources from the given
 * NotificationCopy case, imported here as PendingTransactionCase, and formats them. The delegate
 * holds no state and no Resources: callers pass Resources and the case on each call. Every branch
 * returns a NotificationDetails with only a text and a title ending in the case's emojiStr.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import activityresult.formatCurrencyWithCode
import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import java.math.BigDecimal
import com.fenretia.wallet.notifications.domain.repository.model.NotificationDetails
import notifications.templates.PendingTransactionParams
import com.fenretia.wallet.notifications.domain.repository.processors.NotificationCopy as PendingTransactionCase

class PendingTransactionsDelegate {

    /**
     * Passes DEFAULT_DECIMAL_PLACES (2) as an extra argument to formatCurrencyWithCode. The
     * processors in the other files call it with only the currency code.
     */
    private fun formatAmount(amount: BigDecimal, currency: String) =
        amount.formatCurrencyWithCode(currency, DEFAULT_DECIMAL_PLACES)

    /**
     * All four keys are required. The first missing entry, or an AMOUNT value that
     * toBigDecimalOrNull rejects (for example "12,50"), makes the whole result null, and no
     * partial params object is built.
     */
    fun parseParams(data: Map<String, String>): PendingTransactionParams? {
        return PendingTransactionParams(
            initiatorName = data[INITIATOR_NAME_KEY] ?: return null,
            amount = data[AMOUNT_KEY]?.toBigDecimalOrNull() ?: return null,
            currency = data[CURRENCY_KEY] ?: return null,
            slipId = data[SLIP_ID_KEY] ?: return null
        )
    }

    fun buildNotification(
        params: PendingTransactionParams,
        res: Resources,
        case: PendingTransactionCase
    ): NotificationDetails {
        // This when is used as an expression and has no else branch, so it compiles only while it
        // covers every subtype of NotificationCopy. Adding a new case type means adding a branch
        // here. Each branch reads its own pair of string resource ids from the case object.
        return when (case) {
            is PendingTransactionCase.ReceiveMoneyVerifyAccount -> {
                val title = res.getString(case.titleVerifyAccountId)
                // Arguments are the formatted amount first, then the initiator name. The string
                // resource's placeholders must use this order.
                val message = res.getString(
                    case.textVerifyAccountId,
                    formatAmount(params.amount, params.currency),
                    params.initiatorName
                )
                NotificationDetails(
                    text = message,
                    title = "$title ${case.emojiStr}"
                )
            }

            is PendingTransactionCase.ReceiveMoneyVerifyAddress -> {
                val title = res.getString(case.titleVerifyAddressId)
                val message = res.getString(
                    case.textVerifyAddressId,
                    formatAmount(params.amount, params.currency),
                    params.initiatorName
                )
                NotificationDetails(
                    text = message,
                    title = "$title ${case.emojiStr}"
                )
            }

            is PendingTransactionCase.SendMoneyDeclined -> {
                val title = res.getString(case.titleSendDeclinedId)
                val message = res.getString(
                    case.textSendDeclinedId,
                    formatAmount(params.amount, params.currency),
                    params.initiatorName
                )
                NotificationDetails(
                    text = message,
                    title = "$title ${case.emojiStr}"
                )
            }

            is PendingTransactionCase.ReceiveMoneyCancelled -> {
                // Unlike every other branch, the cancelled-receive text takes the initiator name
                // first and the formatted amount second. Its string resource therefore expects its
                // placeholders in the reverse order.
                val title = res.getString(case.titleReceiveCancelledId)
                val message = res.getString(
                    case.textReceiveCancelledId,
                    params.initiatorName,
                    formatAmount(params.amount, params.currency)
                )
                NotificationDetails(
                    text = message,
                    title = "$title ${case.emojiStr}"
                )
            }

            is PendingTransactionCase.SendMoneyExpired -> {
                // The expired-send branch goes back to the amount-then-name order used by the
                // verify and declined branches.
                val title = res.getString(case.titleSendExpiredId)
                val message = res.getString(
                    case.textSendExpiredId,
                    formatAmount(params.amount, params.currency),
                    params.initiatorName
                )
                NotificationDetails(
                    text = message,
                    title = "$title ${case.emojiStr}"
                )
            }

            is PendingTransactionCase.ReceiveMoneyExpired -> {
                val title = res.getString(case.titleReceiveExpiredId)
                val message = res.getString(
                    case.textReceiveExpiredId,
                    formatAmount(params.amount, params.currency),
                    params.initiatorName
                )
                NotificationDetails(
                    text = message,
                    title = "$title ${case.emojiStr}"
                )
            }
        }
    }

    companion object {
        @VisibleForTesting
        const val INITIATOR_NAME_KEY = "NAME"

        @VisibleForTesting
        const val AMOUNT_KEY = "AMOUNT"

        @VisibleForTesting
        const val CURRENCY_KEY = "CURRENCY"

        @VisibleForTesting
        const val SLIP_ID_KEY = "SLIP_ID"

        /**
         * Fixed precision given to formatCurrencyWithCode for every pending-transaction amount.
         */
        @VisibleForTesting
        const val DEFAULT_DECIMAL_PLACES = 2
    }
}
