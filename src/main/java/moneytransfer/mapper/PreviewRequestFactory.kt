package moneytransfer.mapper

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PreviewRequest
import java.math.BigDecimal

class PreviewRequestFactory {

    /**
     * An explicit direction or amount overrides the value stored in moneyTransferData. Only the
     * amount for the fixed side is filled in.
     */
    fun create(
        direction: String?,
        amount: BigDecimal?,
        isBonusIncluded: Boolean,
        moneyTransferData: MoneyTransferData,
    ): PreviewRequest {
        val request = PreviewRequest(
            direction ?: moneyTransferData.getString("direction"),
            moneyTransferData.getString("senderCurrency"),
            moneyTransferData.getString("senderCountry"),
            moneyTransferData.getString("recipientCurrency"),
            moneyTransferData.getString("recipientCountry"),
            moneyTransferData.getString("deliveryMethodType"),
            moneyTransferData.getStringOrNull("remittanceOperator"),
            moneyTransferData.getString("paymentOptionType"),
            isBonusIncluded = isBonusIncluded
        )
        // "S" means the amount is fixed on the sender side
        if ("S" == request.direction) {
            // Only senderAmount is set here; recipientAmount keeps whatever default PreviewRequest
            // gives it.
            request.senderAmount = amount ?: moneyTransferData.getBigDecimal("senderAmount")
        } else {
            // Any direction other than "S" fixes the recipient side, so only recipientAmount is
            // set.
            request.recipientAmount = amount ?: moneyTransferData.getBigDecimal("recipientAmount")
        }
        return request
    }
}
