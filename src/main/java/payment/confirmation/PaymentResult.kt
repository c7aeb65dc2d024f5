/*
 * Sealed payment outcome: Unknown carries nothing, while Processed and Failure each carry a
 * transaction status.
 */
package payment.confirmation

sealed interface PaymentResult {
    data object Unknown : PaymentResult
    data class Processed(val transactionStatusUiModel: TransactionStatusUiModel) : PaymentResult
    data class Failure(val transactionStatusUiModel: TransactionStatusUiModel) : PaymentResult
}
