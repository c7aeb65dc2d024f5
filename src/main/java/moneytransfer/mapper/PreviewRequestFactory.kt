/*
 * Builds a transfer preview request from stored money-transfer parameters, letting a given
 * direction and amount override the stored ones.
 */
package moneytransfer.mapper

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.PreviewRequest
import java.math.BigDecimal

class PreviewRequestFactory {

    fun create(
        direction: String?,
        amount: BigDecimal?,
        isBonusIncluded: Boolean,
        moneyTransferData: MoneyTransferData,
    ): PreviewRequest {
        // requireParamValue reads every field except remittanceOperator, which is read with
        // getParam.
        val request = PreviewRequest(
            direction ?: moneyTransferData.requireParamValue("direction"),
            moneyTransferData.requireParamValue("senderCurrency"),
            moneyTransferData.requireParamValue("senderCountry"),
            moneyTransferData.requireParamValue("recipientCurrency"),
            moneyTransferData.requireParamValue("recipientCountry"),
            moneyTransferData.requireParamValue("deliveryMethodType"),
            moneyTransferData.getParam("remittanceOperator"),
            moneyTransferData.requireParamValue("paymentOptionType"),
            bonusIncluded = isBonusIncluded
        )
        // "S" means the amount is fixed on the sender side
        if ("S" == request.direction) {
            // With direction "S" only senderAmount is set, and any other direction sets only
            // recipientAmount; a null amount argument falls back to the stored decimal for that
            // side.
            request.senderAmount = amount ?: moneyTransferData.getDecimalParam("senderAmount")
        } else {
            request.recipientAmount = amount ?: moneyTransferData.getDecimalParam("recipientAmount")
        }
        return request
    }
}
