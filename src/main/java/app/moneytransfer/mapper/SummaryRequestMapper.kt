package app.moneytransfer.mapper

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.SummaryRequest
import moneytransfer.mapper.PreviewRequestFactory

/**
 * Derives summary fields from the preview request factory so both requests describe the transfer
 * the same way.
 */
class SummaryRequestMapper(private val previewMapper: PreviewRequestFactory) {

    fun toSummaryRequest(
        moneyTransferData: MoneyTransferData
    ): SummaryRequest {
        // Refund recipient and delivery details are not part of a summary, so both are null and
        // preview is false.
        val previewRequest = previewMapper.create(
            refundRecipient = null,
            deliveryDetails = null,
            preview = false,
            moneyTransferData = moneyTransferData
        )
        // The timestamp comes from moneyTransferData, not from the preview request. recipientBonus
        // takes the preview's bonusIncluded.
        return SummaryRequest(
            direction = previewRequest.direction,
            senderCurrency = previewRequest.senderCurrency,
            senderCountry = previewRequest.senderCountry,
            recipientCurrency = previewRequest.recipientCurrency,
            recipientCountry = previewRequest.recipientCountry,
            deliveryMethodType = previewRequest.deliveryMethodType,
            remittanceOperatorName = previewRequest.remittanceOperatorName,
            paymentOptionType = previewRequest.paymentOptionType,
            senderAmount = previewRequest.senderAmount,
            recipientAmount = previewRequest.recipientAmount,
            recipientBonus = previewRequest.bonusIncluded,
            timestamp = moneyTransferData.getValue<Long>("timestamp")
        )
    }
}
