/*
 * Picks a string resource for a transaction from its direction and, for incoming ones, from its
 * processing status. Incoming transactions get the scheduled title only when the status is
 * SCHEDULED.
 */
package app.transactions.details

import androidx.annotation.StringRes
import app.model6.ProcessingStatus
import app.model6.TransferDirection
import com.fenretia.wallet.transactions.data.network.model.Transaction
import resources2.StringIds

class TransactionIconMapper {

    @StringRes
    fun getIconRes(transaction: Transaction): Int = when (transaction.direction) {
        TransferDirection.IN ->
            when (transaction.status) {
                ProcessingStatus.UNKNOWN,
                ProcessingStatus.TEMPORARY,
                ProcessingStatus.FAILED,
                ProcessingStatus.CANCELED,
                ProcessingStatus.PENDING,
                ProcessingStatus.PROCESSED,
                ProcessingStatus.CONFIRMED,
                ProcessingStatus.DECLINED,
                ProcessingStatus.REFUNDED,
                ProcessingStatus.NOT_FUNDED,
                ProcessingStatus.REVERSED,
                ProcessingStatus.SENT -> StringIds.incomingTitle
                ProcessingStatus.SCHEDULED -> StringIds.incomingScheduledTitle
            }
        // All non-incoming directions, UNKNOWN and THROUGH included, share the outgoing title.
        TransferDirection.OUT -> StringIds.outgoingTitle
        TransferDirection.UNKNOWN,
        TransferDirection.THROUGH -> StringIds.outgoingTitle
    }
}
