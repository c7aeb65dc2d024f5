/*
 * Models the two kinds of transfer request, each carrying the transfer data.
 */
package app.moneytransfer.model

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData

sealed class TransferRequest {

    abstract val moneyTransferData: MoneyTransferData

    /**
     * Adds the slip id and whether consent was accepted for it alongside the transfer data.
     */
    data class ConsentHighRiskTransaction(
        val slipId: Long,
        val isConsentAccepted: Boolean,
        override val moneyTransferData: MoneyTransferData
    ) : TransferRequest()

    data class SendDirectRequest(
        override val moneyTransferData: MoneyTransferData
    ) : TransferRequest()
}
