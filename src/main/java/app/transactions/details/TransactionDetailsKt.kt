/*
 * Maps transaction status enums to the values shown in transaction lists and on the details
 * screen, and builds the status rows and reason text for the details screen. Transfer statuses are
 * first narrowed to a progress state, which then drives the list badge, the header status and the
 * progress row. Processing statuses map directly to a badge, a header status, a failure flag or a
 * tag. Every when over an enum is exhaustive, so a new enum constant stops compilation until each
 * mapping here handles it.
 */
package app.transactions.details

import android.content.res.Resources
import app.model6.PaymentStatus
import app.model6.ProcessingStatus
import app.model6.TransactionKind
import app.model6.TransferStatus
import app.model6.ValueType
import activityresult.convertIsoToDottedDateTime
import com.fenretia.wallet.components.listitem.TransactionListItemView
import com.fenretia.wallet.transactions.data.network.model.StatusReason
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.LabeledDetailItem
import com.fenretia.wallet.transactions.ui.transactiondetails.model.Status2
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TagStatus as TagStatus2
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionBadgeInfo
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsHeader
import com.fenretia.wallet.transactions.ui.transactiondetails.model.WithdrawStatus
import resources2.StringIds

/**
 * Folds transfer statuses into fewer progress states: DECLINED, TO_BE_CANCELED, FAILED and
 * CANCELED all become FAILED, and TEMPORARY shares UNKNOWN with the unknown status.
 */
fun TransferStatus.toProgressState(): TransactionBadgeInfo {
    return when (this) {
        TransferStatus.PENDING -> TransactionBadgeInfo.PENDING
        TransferStatus.DECLINED,
        TransferStatus.TO_BE_CANCELED,
        TransferStatus.FAILED,
        TransferStatus.CANCELED -> TransactionBadgeInfo.FAILED
        TransferStatus.CONFIRMED -> TransactionBadgeInfo.CONFIRMED
        TransferStatus.REFUNDED -> TransactionBadgeInfo.REFUNDED
        TransferStatus.NOT_FUNDED -> TransactionBadgeInfo.NOT_FUNDED
        TransferStatus.TEMPORARY,
        TransferStatus.UNKNOWN -> TransactionBadgeInfo.UNKNOWN
    }
}

/**
 * The list badge for a progress state: pending stays pending, failed shows as an error, the rest
 * show no badge.
 */
val TransactionBadgeInfo.badgeType: TransactionListItemView.TransactionBadge
    get() = when (this) {
        TransactionBadgeInfo.PENDING -> TransactionListItemView.TransactionBadge.PENDING
        TransactionBadgeInfo.FAILED -> TransactionListItemView.TransactionBadge.ERROR
        else -> TransactionListItemView.TransactionBadge.NONE
    }

/**
 * The details header status for a progress state, grouped the same way as badgeType.
 */
val TransactionBadgeInfo.badge: TransactionDetailsHeader.HeaderStatus
    get() = when (this) {
        TransactionBadgeInfo.PENDING -> TransactionDetailsHeader.HeaderStatus.PENDING
        TransactionBadgeInfo.FAILED -> TransactionDetailsHeader.HeaderStatus.ERROR
        else -> TransactionDetailsHeader.HeaderStatus.NONE
    }

/**
 * PENDING and SCHEDULED show as pending, and FAILED, DECLINED, CANCELED and REVERSED show as an
 * error. All other statuses, including REFUNDED and NOT_FUNDED, show no badge.
 */
fun ProcessingStatus.toBadge(): TransactionListItemView.TransactionBadge {
    return when (this) {
        ProcessingStatus.PENDING,
        ProcessingStatus.SCHEDULED -> TransactionListItemView.TransactionBadge.PENDING
        ProcessingStatus.FAILED,
        ProcessingStatus.DECLINED,
        ProcessingStatus.CANCELED,
        ProcessingStatus.REVERSED -> TransactionListItemView.TransactionBadge.ERROR
        ProcessingStatus.PROCESSED,
        ProcessingStatus.CONFIRMED,
        ProcessingStatus.TEMPORARY,
        ProcessingStatus.REFUNDED,
        ProcessingStatus.NOT_FUNDED,
        ProcessingStatus.SENT,
        ProcessingStatus.UNKNOWN -> TransactionListItemView.TransactionBadge.NONE
    }
}

/**
 * Groups statuses exactly as toBadge does, so the list badge and the details header agree only
 * while both groupings are kept in step.
 */
fun ProcessingStatus.toCategory(): TransactionDetailsHeader.HeaderStatus {
    return when (this) {
        ProcessingStatus.PENDING,
        ProcessingStatus.SCHEDULED -> TransactionDetailsHeader.HeaderStatus.PENDING
        ProcessingStatus.FAILED,
        ProcessingStatus.CANCELED,
        ProcessingStatus.DECLINED,
        ProcessingStatus.REVERSED -> TransactionDetailsHeader.HeaderStatus.ERROR
        ProcessingStatus.PROCESSED,
        ProcessingStatus.CONFIRMED,
        ProcessingStatus.TEMPORARY,
        ProcessingStatus.REFUNDED,
        ProcessingStatus.NOT_FUNDED,
        ProcessingStatus.SENT,
        ProcessingStatus.UNKNOWN -> TransactionDetailsHeader.HeaderStatus.NONE
    }
}

/**
 * Tries to turn detail into a dotted date-time. When the conversion gives null, the raw detail is
 * returned, and a null detail ends as an empty string.
 */
private fun formatDetail(detail: String?): String {
  return convertIsoToDottedDateTime(detail) ?: detail ?: ""
}

/**
 * Unlike toBadge, this counts REFUNDED and NOT_FUNDED as failures even though they show no error
 * badge.
 */
fun ProcessingStatus.isFailure(): Boolean {
    return when (this) {
        ProcessingStatus.PENDING,
        ProcessingStatus.SCHEDULED,
        ProcessingStatus.PROCESSED,
        ProcessingStatus.CONFIRMED,
        ProcessingStatus.TEMPORARY,
        ProcessingStatus.SENT,
        ProcessingStatus.UNKNOWN -> false
        ProcessingStatus.REFUNDED,
        ProcessingStatus.REVERSED,
        ProcessingStatus.NOT_FUNDED,
        ProcessingStatus.FAILED,
        ProcessingStatus.CANCELED,
        ProcessingStatus.DECLINED -> true
    }
}

/**
 * CONFIRMED and PROCESSED become COMPLETE only for the one money-transfer kind checked here, and
 * ACCEPTED for every other kind; TEMPORARY is always ACCEPTED.
 */
fun Transaction.toTransactionStatus(): TagStatus2 {
    return when (status) {
        ProcessingStatus.SCHEDULED,
        ProcessingStatus.PENDING -> TagStatus2.PENDING
        ProcessingStatus.REFUNDED -> TagStatus2.REFUNDED
        ProcessingStatus.REVERSED -> TagStatus2.REVERSED
        ProcessingStatus.SENT -> TagStatus2.SENT
        ProcessingStatus.TEMPORARY -> TagStatus2.ACCEPTED
        ProcessingStatus.FAILED -> TagStatus2.FAILED
        ProcessingStatus.DECLINED -> TagStatus2.DECLINED
        ProcessingStatus.NOT_FUNDED -> TagStatus2.NOT_FUNDED
        ProcessingStatus.CONFIRMED -> if (type == TransactionKind.SKRILL_MONEY_TRANSFER) {
            TagStatus2.COMPLETE
        } else {
            TagStatus2.ACCEPTED
        }
        ProcessingStatus.PROCESSED -> if (type == TransactionKind.SKRILL_MONEY_TRANSFER) {
            TagStatus2.COMPLETE
        } else {
            TagStatus2.ACCEPTED
        }
        ProcessingStatus.CANCELED -> TagStatus2.CANCELED
        // error throws IllegalStateException, so callers must keep UNKNOWN out; buildStatusItems
        // does this by returning no rows first.
        ProcessingStatus.UNKNOWN -> error("Should not display status for unknown")
    }
}

/**
 * Produces the text that fills a reason's format placeholder. STRING details pass through, DATE
 * details go through formatDetail, and a missing type gives an empty string even when details are
 * present.
 */
fun formatReasonArgument(type: ValueType?, details: String?): String {
    return when (type) {
        ValueType.STRING -> details ?: ""
        ValueType.DATE -> formatDetail(details)
        null -> ""
    }
}

/**
 * Returns at most one row. UNKNOWN gives none, and it must be checked first because
 * toTransactionStatus throws on it. Otherwise there is one Status2 with the tag, plus reason text
 * when a status reason exists, though that text can still be null.
 */
fun buildStatusItems(transaction: Transaction, res: Resources): Array<LabeledDetailItem> {
    return when {
        transaction.status == ProcessingStatus.UNKNOWN -> emptyArray()
        transaction.statusReason != null -> arrayOf(
            Status2(
                transaction.toTransactionStatus(),
                reasonText(transaction.statusReason, res)
            )
        )
        else -> arrayOf(Status2(transaction.toTransactionStatus()))
    }
}

/**
 * The chain stops at the first null: no progress, no display status or no tag all give an empty
 * array. Otherwise it returns one WithdrawStatus, with reason text when a status reason exists.
 */
fun buildProgressItems(transaction: Transaction, res: Resources): Array<LabeledDetailItem> {
  return transaction.transactionProgress
      ?.transactionDisplayStatus
      ?.toProgressState()
      ?.tag
      ?.let { state ->
          when {
              transaction.statusReason != null -> arrayOf(
                  WithdrawStatus(
                      state,
                      reasonText(transaction.statusReason, res)
                  )
              )
              else -> arrayOf(WithdrawStatus(state))
          }
      }
      ?: emptyArray()
}

/**
 * Only PENDING_THIRTY_MINUTES_LAG and WAITING_FOR_RECIPIENT_ACCOUNT take an argument, built from
 * the details by formatReasonArgument; a DATE detail, for example, is inserted as a dotted
 * date-time. Five reason types have no sentence and give null.
 */
fun reasonText(statusReason: StatusReason, res: Resources): String? {
    return when (statusReason.type) {
        PaymentStatus.PENDING_KYC -> res.getString(StringIds.statusReasonPendingKyc)
        PaymentStatus.PENDING_REVIEW -> res.getString(StringIds.statusReasonPendingReview)
        PaymentStatus.PENDING_THIRTY_MINUTES_LAG -> res.getString(StringIds.statusReasonPendingThirtyMinutesLag, formatReasonArgument(statusReason.detailsType, statusReason.details))
        PaymentStatus.PENDING_SCREENING -> res.getString(StringIds.statusReasonPendingScreening)
        PaymentStatus.PROCESSED_WCO_ONE_TAP_PAYMENT -> res.getString(StringIds.statusReasonProcessedWcoOneTapPayment)
        PaymentStatus.WAITING_FOR_RECIPIENT_ACCOUNT -> res.getString(StringIds.statusReasonWaitingForRecipientAccount, formatReasonArgument(statusReason.detailsType, statusReason.details))
        PaymentStatus.ACTION_REQUIRED -> res.getString(StringIds.statusReasonActionRequired)
        PaymentStatus.RECIPIENT_ACTION_REQUIRED -> res.getString(StringIds.statusReasonRecipientActionRequired)
        PaymentStatus.CANCELLED_BY_SENDER,
        PaymentStatus.PENDING_KYC_LIMIT_EXCEEDED,
        PaymentStatus.EXPIRED,
        PaymentStatus.DECLINED,
        PaymentStatus.UNKNOWN -> null
    }
}
