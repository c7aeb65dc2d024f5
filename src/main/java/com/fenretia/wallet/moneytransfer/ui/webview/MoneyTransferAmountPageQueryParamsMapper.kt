/*
 * Builds the fixed set of query parameters for the money transfer amount web page from a
 * MoneyTransferData, reading each value by its parameter name.
 */
package com.fenretia.wallet.moneytransfer.ui.webview

import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.utils.Optional

/**
 * Mapper for converting {@link MoneyTransferData} customer data to webview query params.
 *
 */
class MoneyTransferAmountPageQueryParamsMapper {

    /**
     * Each map key is the name the web page uses, and the argument is the name read from the data.
     * The two match except paymentOption, which is read from paymentOptionType. The eleven keys
     * are distinct, so every map this returns has the same eleven entries, whatever the input.
     */
    fun buildQueryParams(moneyTransferData: MoneyTransferData): Map<String, String> {
        return mapOf(
            "senderAmount" to moneyTransferData.requireParamValue("senderAmount"),
            "senderCountry" to moneyTransferData.requireParamValue("senderCountry"),
            "senderCurrency" to moneyTransferData.requireParamValue("senderCurrency"),
            "recipientAmount" to moneyTransferData.requireParamValue("recipientAmount"),
            "recipientCountry" to moneyTransferData.requireParamValue("recipientCountry"),
            "recipientCurrency" to moneyTransferData.requireParamValue("recipientCurrency"),
            "timestamp" to moneyTransferData.requireParamValue("timestamp"),
            "paymentOption" to moneyTransferData.requireParamValue("paymentOptionType"),
            "deliveryMethodType" to moneyTransferData.requireParamValue("deliveryMethodType"),
            "direction" to moneyTransferData.requireParamValue("direction"),
            "deliveryMethodOperatorName" to
                Optional.of(moneyTransferData.getParam("remittanceOperator"))
                    .orElse(moneyTransferData.requireParamValue("senderCurrency"))
                    .toString()
        )
    }
}
