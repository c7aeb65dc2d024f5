/*
 * Sends either a direct payment or a consent decision for a high-risk transaction through the
 * payments repository, then converts the response into a PaymentStatus. Both paths build the same
 * request map from the transfer data and differ only in the repository call. The response is
 * mapped to a SendDirectResult, its id is stored on the transfer data, and the status mapper then
 * produces the status. Any throwable along the way becomes an error status from the same mapper.
 */
package app.moneytransfer.payment

import app.moneytransfer.mapper.SendDirectResponseMapper
import app.moneytransfer.model.TransferRequest
import com.fenretia.wallet.moneytransfer.data.network.mapper.SendDirectRequestMapper
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectResponse
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferPaymentsRepository
import com.fenretia.wallet.moneytransfer.ui.payment.status.PaymentStatus

class SendDirectPaymentProcessor(
    private val paymentsRepository: MoneyTransferPaymentsRepository,
    private val sendDirectStatusMapper: SendDirectStatusMapper,
    private val sendDirectRequestMapper: SendDirectRequestMapper,
    private val sendDirectResultMapper: SendDirectResponseMapper
) {

    suspend fun executePayment(moneyTransferRequest: TransferRequest): PaymentStatus {
        return try {
            // With no else branch, these two subtypes must cover every TransferRequest for this
            // when expression to compile.
            val result = when (moneyTransferRequest) {
                is TransferRequest.SendDirectRequest -> sendDirect(moneyTransferRequest)
                is TransferRequest.ConsentHighRiskTransaction -> sendToRecipient(moneyTransferRequest)
            }

            val sendDirectResult = sendDirectResultMapper.mapSendDirectResponse(result)
            val moneyTransferData = moneyTransferRequest.moneyTransferData
            // The id comes from the raw response, not from the mapped result, and is set before
            // mapResult reads the same data object.
            moneyTransferData.setTransactionId(result.id)

            sendDirectStatusMapper.mapResult(moneyTransferData, sendDirectResult)
        } catch (throwable: Throwable) {
            sendDirectStatusMapper.mapError(throwable, moneyTransferRequest.moneyTransferData)
        }
    }

    private suspend fun sendDirect(moneyTransferRequest: TransferRequest): SendDirectResponse {
        val requestMap = sendDirectRequestMapper.buildRequestMap(moneyTransferRequest.moneyTransferData)
        return paymentsRepository.sendDirect(requestMap)
    }

    /**
     * Passes the slip id and the consent flag alongside the request map that sendDirect also
     * builds.
     */
    private suspend fun sendToRecipient(moneyTransferRequest: TransferRequest.ConsentHighRiskTransaction): SendDirectResponse {
        val requestMap = sendDirectRequestMapper.buildRequestMap(moneyTransferRequest.moneyTransferData)
        return paymentsRepository.submitConsent(
            moneyTransferRequest.slipId,
            moneyTransferRequest.isConsentAccepted,
            requestMap
        )
    }
}
