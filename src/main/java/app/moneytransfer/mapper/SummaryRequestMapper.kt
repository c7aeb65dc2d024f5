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
        // No amount override: the ones stored on the transfer are summarised, without a bonus; a transfer that does not
        // say which side it fixed ("direction") is summarised on what is sent ("S").
        val previewRequest = previewMapper.create(
            direction = moneyTransferData.getParam("direction") ?: "S",
            amount = null,
            isBonusIncluded = false,
            moneyTransferData = moneyTransferData
        )
        // The timestamp comes from moneyTransferData, not from the preview request. bonusIncluded
        // is the preview's.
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
            bonusIncluded = previewRequest.bonusIncluded,
            timestamp = moneyTransferData.getParam("timestamp")
        )
    }
}
