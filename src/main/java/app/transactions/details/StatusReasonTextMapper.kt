/*
 * Turns a payment status reason into text for the user, taking strings from the injected Resources
 * and choosing them by transfer direction. getStatusText dispatches on the reason type. Cancelled,
 * declined, expired and limit-exceeded statuses pick an incoming or outgoing string, and every
 * other status is passed to reasonText. For the direction-specific statuses, UNKNOWN and THROUGH
 * directions give null, which getStatusText returns unchanged.
 */
package app.transactions.details

import android.content.res.Resources
import app.model6.PaymentStatus
import app.model6.TransferDirection
import com.fenretia.wallet.transactions.data.network.model.StatusReason
import resources2.StringIds

class StatusReasonTextMapper(
    private val res: Resources,
) {

    /**
     * The when has no else branch, so it must name every PaymentStatus value; a new enum value
     * will not compile until it is placed in one of these branches.
     */
    fun getStatusText(reason: StatusReason, direction: TransferDirection): String? =
        when (reason.type) {
            PaymentStatus.CANCELLED_BY_SENDER -> getCancelledText(direction)
            PaymentStatus.DECLINED -> getDeclinedText(direction)
            PaymentStatus.EXPIRED -> getExpiredText(direction)
            PaymentStatus.PENDING_KYC_LIMIT_EXCEEDED -> getReasonText(reason, direction, res)
            PaymentStatus.UNKNOWN,
            PaymentStatus.ACTION_REQUIRED,
            PaymentStatus.PENDING_KYC,
            PaymentStatus.PENDING_REVIEW,
            PaymentStatus.PENDING_SCREENING,
            PaymentStatus.RECIPIENT_ACTION_REQUIRED,
            PaymentStatus.WAITING_FOR_RECIPIENT_ACCOUNT,
            PaymentStatus.PROCESSED_WCO_ONE_TAP_PAYMENT,
            PaymentStatus.PENDING_THIRTY_MINUTES_LAG -> reasonText(reason, res)
        }

    /**
     * Only the limit-exceeded status reaches this. Both directions build the same argument from
     * detailsType and details and feed it into a direction-specific template, for example
     * limitExceededIncoming for IN.
     */
    private fun getReasonText(
        statusReason: StatusReason,
        transactionDirection: TransferDirection,
        res: Resources,
    ) = when (transactionDirection) {
        TransferDirection.IN -> res.getString(
            StringIds.limitExceededIncoming,
            formatReasonArgument(statusReason.detailsType, statusReason.details),
        )

        TransferDirection.OUT -> res.getString(
            StringIds.limitExceededOutgoing,
            formatReasonArgument(statusReason.detailsType, statusReason.details),
        )

        TransferDirection.UNKNOWN,
        TransferDirection.THROUGH -> null
    }

    /**
     * Uses the same IN/OUT split as the cancelled and expired helpers below, and returns null for
     * the other two directions.
     */
    private fun getDeclinedText(direction: TransferDirection): String? = when (direction) {
        TransferDirection.IN -> res.getString(StringIds.declinedIncoming)
        TransferDirection.OUT -> res.getString(StringIds.declinedOutgoing)
        TransferDirection.UNKNOWN,
        TransferDirection.THROUGH -> null
    }

    private fun getCancelledText(direction: TransferDirection): String? = when (direction) {
        TransferDirection.IN -> res.getString(StringIds.cancelledBySenderIncoming)
        TransferDirection.OUT -> res.getString(StringIds.cancelledBySenderOutgoing)
        TransferDirection.UNKNOWN,
        TransferDirection.THROUGH -> null
    }

    private fun getExpiredText(direction: TransferDirection): String? = when (direction) {
        TransferDirection.IN -> res.getString(StringIds.expiredIncoming)
        TransferDirection.OUT -> res.getString(StringIds.expiredOutgoing)
        TransferDirection.UNKNOWN,
        TransferDirection.THROUGH -> null
    }
}
