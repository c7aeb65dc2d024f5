/*
 * Sends a transfer to the payments repository, either as a direct send or as a consent answer, and
 * turns the reply into a PaymentStatus. The repository response is mapped to a SendDirectResult.
 * Its id is stored on the request's MoneyTransferData. A CUSTOMER_REDIRECT status becomes a
 * redirection, and every other status goes to SendDirectStatusMapper. Any exception thrown along
 * the way, including by the mappers, is turned into a status by mapError, so executePayment
 * returns a status rather than throwing.
 */
package app.moneytransfer.payment

import app.moneytransfer.mapper.SendDirectResponseMapper
import app.moneytransfer.model.SendDirectResult
import app.moneytransfer.model.TransferRequest
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.mapper.SendDirectRequestMapper
import com.fenretia.wallet.moneytransfer.data.network.model.SendDirectResponse
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferPaymentsRepository
import com.fenretia.wallet.moneytransfer.ui.payment.status.PaymentStatus

class MoneyTransferRedirectionPaymentProcessor(
    private val paymentsRepository: MoneyTransferPaymentsRepository,
    private val sendDirectStatusMapper: SendDirectStatusMapper,
    private val sendDirectRequestMapper: SendDirectRequestMapper,
    private val sendDirectResultMapper: SendDirectResponseMapper
) {

    /**
     * Each stage runs inside runCatching or mapCatching, so a failure in the repository call, the
     * response mapping or the status mapping skips the later stages and goes straight to
     * getOrElse.
     */
    suspend fun executePayment(moneyTransferRequest: TransferRequest): PaymentStatus =
        kotlin.runCatching {
            // Both branches yield a SendDirectResponse, so the later stages treat a new send and a
            // consent answer in the same way.
            when (moneyTransferRequest) {
                is TransferRequest.SendDirectRequest -> sendDirectRedirect(moneyTransferRequest)

                is TransferRequest.ConsentHighRiskTransaction -> sendDirectWithAccount(
                    moneyTransferRequest
                )
            }
        }.mapCatching { sendDirectResult -> sendDirectResultMapper.mapSendDirectResponse(sendDirectResult) }
            .mapCatching { sendDirectResult ->
                moneyTransferRequest.moneyTransferData
                    .setTransactionId(sendDirectResult.id)
                // The transaction id is set before the status is mapped, so even a failed or
                // pending status carries transfer data with the id; if setTransactionId throws,
                // the error path is taken instead.
                mapSendDirectResult(
                    moneyTransferRequest.moneyTransferData,
                    sendDirectResult
                )
            }
            .getOrElse { throwable ->
                sendDirectStatusMapper.mapError(
                    throwable,
                    moneyTransferRequest.moneyTransferData
                )
            }

    /**
     * Sends the slip id and consent decision together with a request map built the same way as for
     * a direct send.
     */
    private suspend fun sendDirectWithAccount(request: TransferRequest.ConsentHighRiskTransaction): SendDirectResponse =
        paymentsRepository.submitConsent(
            request.slipId, request.isConsentAccepted, sendDirectRequestMapper.buildRequestMap(
                request.moneyTransferData,
            )
        )

    private suspend fun sendDirectRedirect(request: TransferRequest.SendDirectRequest): SendDirectResponse =
        paymentsRepository.sendDirect(
            sendDirectRequestMapper.buildRequestMap(
                request.moneyTransferData,
            )
        )

    /**
     * The status comparison is exact and case-sensitive; a value such as "customer_redirect" goes
     * to mapResult, where it is unlisted and becomes Failed.
     */
    private fun mapSendDirectResult(
        moneyTransferData: MoneyTransferData,
        sendDirectResult: SendDirectResult
    ): PaymentStatus =
        if ("CUSTOMER_REDIRECT" == sendDirectResult.status) {
            PaymentStatus.CustomerRedirection(moneyTransferData, sendDirectResult.redirection)
        } else {
            sendDirectStatusMapper.mapResult(moneyTransferData, sendDirectResult)
        }
}
