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
            "senderAmount" to moneyTransferData.getString("senderAmount"),
            "senderCountry" to moneyTransferData.getString("senderCountry"),
            "senderCurrency" to moneyTransferData.getString("senderCurrency"),
            "recipientAmount" to moneyTransferData.getString("recipientAmount"),
            "recipientCountry" to moneyTransferData.getString("recipientCountry"),
            "recipientCurrency" to moneyTransferData.getString("recipientCurrency"),
            "timestamp" to moneyTransferData.getString("timestamp"),
            "paymentOption" to moneyTransferData.getString("paymentOptionType"),
            "deliveryMethodType" to moneyTransferData.getString("deliveryMethodType"),
            "direction" to moneyTransferData.getString("direction"),
            "deliveryMethodOperatorName" to
                Optional.of(moneyTransferData.getOptionalString("remittanceOperator"))
                    .orElse(moneyTransferData.getString("senderCurrency"))
                    .toString()
        )
    }
}
