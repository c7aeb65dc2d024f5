/*
 * Fetches the current status of a money transfer and turns it into a PaymentStatus for the UI. The
 * stored transaction id is sent to the repository. The response is mapped, and its id is written
 * back into the same MoneyTransferData. That data and the mapped result then go to the status
 * mapper. A throw at any step, including a missing transaction id, is routed to mapError instead
 * of propagating.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import app.moneytransfer.mapper.SendDirectResponseMapper
import app.moneytransfer.payment.SendDirectStatusMapper
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.domain.repository.MoneyTransferPaymentsRepository
import com.fenretia.wallet.moneytransfer.ui.payment.status.PaymentStatus

class PaymentStatusInteractor(
    private val paymentsRepository: MoneyTransferPaymentsRepository,
    private val sendDirectStatusMapper: SendDirectStatusMapper,
    private val sendDirectResultMapper: SendDirectResponseMapper
) {

    suspend fun getTransactionStatus(
        moneyTransferData: MoneyTransferData
    ): PaymentStatus {
        return runCatching {
            paymentsRepository.getTransferStatus(moneyTransferData.requireTransactionId())
        }.mapCatching {
            sendDirectResultMapper.mapSendDirectResponse(it).apply {
                // Mutates the caller's MoneyTransferData, so later calls query with the id from
                // this response.
                moneyTransferData.setTransactionId(id)
            }
        }.mapCatching {
            sendDirectStatusMapper.mapStatus(
                moneyTransferData,
                it
            )
        }.getOrElse {
            sendDirectStatusMapper.mapError(it, moneyTransferData)
        }
    }
}
