/*
 * Builds the parameter maps for a direct send from MoneyTransferData. The request map starts from
 * a copy of the transfer's params, drops one amount depending on direction, adds the recipient id
 * as a string, and adds consents when present.
 */
package com.fenretia.wallet.moneytransfer.data.network.mapper

import authentication.PlatformType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.ConsentRequestParameter

class SendDirectRequestMapper {

    fun toTypeName(type: PlatformType): String = type.name

    fun buildUploadParams(moneyTransferData: MoneyTransferData): Map<String, String> {
        return mapOf(
            "uploadCurrency" to moneyTransferData.getString("senderCurrency"),
            "uploadAmount" to moneyTransferData.requireTotalAmount().toString(),
            "uploadOption" to moneyTransferData.getString("paymentOption"),
            "uploadInstrument" to moneyTransferData.getString("paymentInstrument")
        )
    }

    fun buildRequestMap(moneyTransferData: MoneyTransferData): Map<String, Any> {
        // The HashMap constructor makes a new map, so the removal and puts below change only this
        // map.
        return HashMap<String, Any>(moneyTransferData.copyParams()).apply {
            // A direction of "S", or no direction at all, removes "recipientAmount". Any other
            // value, such as "R", removes "senderAmount".
            remove(if (isOutgoingDirection(moneyTransferData)) "recipientAmount" else "senderAmount")
            // If the recipient data has no "recipientId" entry, toString on null puts the text
            // "null" here.
            put("recipientId", moneyTransferData.getRecipientData()["recipientId"].toString())
            addConsents(this, moneyTransferData)
        }
    }

    // As the summary's request does, a transfer whose data does not say which side it fixed is sent on what is sent ("S").
    private fun isOutgoingDirection(moneyTransferData: MoneyTransferData) =
        (moneyTransferData.getParam("direction") ?: "S") == "S"

    /**
     * A null consents list adds no "consents" key. An empty list adds an empty list.
     */
    private fun addConsents(map: HashMap<String, Any>, moneyTransferData: MoneyTransferData) {
        moneyTransferData.getConsents()?.let { consents ->
            map["consents"] = consents.map {
                ConsentRequestParameter(it.consentKey, it.messageKey, it.isChecked)
            }
        }
    }

    companion object
}
