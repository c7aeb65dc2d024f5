/*
 * Runs a card payment through the 3DS payment processor, stores the returned transaction id on the
 * transfer data, and turns the result into a PaymentStatus via the status mapper. Any throwable
 * from the call, the cast or the mapping is caught and passed to mapError.
 */
package app.moneytransfer.payment

import app.moneytransfer.model.SendDirectResult
import app.moneytransfer.model.TransferRequest
import app.moneytransfer.payments.ResolutionRequiredException
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.domain.repository.utils.S3d2PaymentProcessor
import com.fenretia.wallet.moneytransfer.ui.payment.status.PaymentStatus

class CardPaymentProcessor(
    private val sendDirectStatusMapper: SendDirectStatusMapper,
    private val s3dPaymentProcessor: S3d2PaymentProcessor
) {
    suspend fun executePayment(moneyTransferRequest: TransferRequest): PaymentStatus {
        return try {
            val moneyTransferData = moneyTransferRequest.moneyTransferData
            // The processor's result is cast to SendDirectResult, so any other type throws
            // ClassCastException, which the catch below maps like any other failure.
            val result = s3dPaymentProcessor.processS3dPayment(
                moneyTransferRequest,
                moneyTransferData.getCardBin()
            ) as SendDirectResult

            // The id is stored before mapResult, which receives this same data object.
            moneyTransferData.setTransactionId(result.id)

            sendDirectStatusMapper.mapResult(moneyTransferData, result)
        } catch (throwable: Throwable) {
            mapError(throwable, moneyTransferRequest.moneyTransferData)
        }
    }

    // A resolution-required failure turns into a 3DS challenge instead of a plain error status.
    private fun mapError(throwable: Throwable, moneyTransferData: MoneyTransferData): PaymentStatus {
        return if (throwable is ResolutionRequiredException) {
            PaymentStatus.ChallengedWith3ds(throwable)
        } else {
            sendDirectStatusMapper.mapError(throwable, moneyTransferData)
        }
    }
}
