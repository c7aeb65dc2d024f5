/*
 * Chooses the tag shown for a transaction, reusing toTransactionStatus for every processing status
 * except CANCELED, where the status reason can override it. The class holds no state.
 */
package app.transactions.details

import app.model6.PaymentStatus
import app.model6.ProcessingStatus
import com.fenretia.wallet.transactions.data.network.model.Transaction
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TagStatus as TagStatus2

class TransactionStatusMapper {

    fun displayStatus(transaction: Transaction): TagStatus2 {
        return when (transaction.status) {
            ProcessingStatus.UNKNOWN,
            ProcessingStatus.SCHEDULED,
            ProcessingStatus.TEMPORARY,
            ProcessingStatus.FAILED,
            ProcessingStatus.PENDING,
            ProcessingStatus.PROCESSED,
            ProcessingStatus.CONFIRMED,
            ProcessingStatus.DECLINED,
            ProcessingStatus.REFUNDED,
            ProcessingStatus.NOT_FUNDED,
            ProcessingStatus.REVERSED,
            ProcessingStatus.SENT -> transaction.toTransactionStatus()
            ProcessingStatus.CANCELED -> statusForReason(transaction)
        }
    }


    /**
     * A DECLINED reason turns a canceled transaction into DECLINED. Any other reason, or none,
     * falls back to toTransactionStatus, which gives CANCELED for this status. For example,
     * CANCELED with reason EXPIRED shows CANCELED, while CANCELED with reason DECLINED shows
     * DECLINED.
     */
    private fun statusForReason(transaction: Transaction): TagStatus2 {
        return when (transaction.statusReason?.type) {
            PaymentStatus.CANCELLED_BY_SENDER,
            PaymentStatus.EXPIRED,
            PaymentStatus.PENDING_KYC_LIMIT_EXCEEDED,
            PaymentStatus.PENDING_KYC,
            PaymentStatus.PENDING_REVIEW,
            PaymentStatus.PENDING_THIRTY_MINUTES_LAG,
            PaymentStatus.PENDING_SCREENING,
            PaymentStatus.WAITING_FOR_RECIPIENT_ACCOUNT,
            PaymentStatus.PROCESSED_WCO_ONE_TAP_PAYMENT,
            PaymentStatus.ACTION_REQUIRED,
            PaymentStatus.UNKNOWN,
            PaymentStatus.RECIPIENT_ACTION_REQUIRED,
            null -> transaction.toTransactionStatus()
            PaymentStatus.DECLINED -> TagStatus2.DECLINED
        }
    }

}
