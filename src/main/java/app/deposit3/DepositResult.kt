/*
 * Outcome of a deposit flow: Success carries its details as strings, Failure wraps a
 * DepositFailedUiModel, and Cancelled and Pending carry no data.
 */
package app.deposit3

sealed class DepositResult {
    data class Success(
        val amount: String,
        val paymentOption: String,
        val instrumentId: String,
        val currency: String
    ) : DepositResult()
    data class Failure(val depositFailedUiModel: DepositFailedUiModel) : DepositResult()
    object Cancelled : DepositResult()
    object Pending : DepositResult()
}
