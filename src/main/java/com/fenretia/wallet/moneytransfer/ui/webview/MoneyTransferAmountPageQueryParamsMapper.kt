package com.fenretia.wallet.moneytransfer.ui.webview

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.utils.Optional

/**
 * Mapper for converting {@link MoneyTransferData} customer data to webview query params.
 *
 */
class MoneyTransferAmountPageQueryParamsMapper {

    /**
     * Reads each value from MoneyTransferData by key. Keys are copied as they are, except
     * "paymentOptionType", which is sent as "paymentOption".
     */
    fun buildQueryParams(moneyTransferData: MoneyTransferData): Map<String, String> {
        // "deliveryMethodOperatorName" takes "remittanceOperator", with "senderCurrency" passed as
        // its orElse value.
        return mapOf(
            "senderAmount" to moneyTransferData.getParam("senderAmount"),
            "senderCountry" to moneyTransferData.getParam("senderCountry"),
            "senderCurrency" to moneyTransferData.getParam("senderCurrency"),
            "recipientAmount" to moneyTransferData.getParam("recipientAmount"),
            "recipientCountry" to moneyTransferData.getParam("recipientCountry"),
            "recipientCurrency" to moneyTransferData.getParam("recipientCurrency"),
            "timestamp" to moneyTransferData.getParam("timestamp"),
            "paymentOption" to moneyTransferData.getParam("paymentOptionType"),
            "deliveryMethodType" to moneyTransferData.getParam("deliveryMethodType"),
            "direction" to moneyTransferData.getParam("direction"),
            "deliveryMethodOperatorName" to
                Optional.of(moneyTransferData.getOptionalString("remittanceOperator"))
                    .orElse(moneyTransferData.getParam("senderCurrency"))
                    .toString()
        )
    }
}
