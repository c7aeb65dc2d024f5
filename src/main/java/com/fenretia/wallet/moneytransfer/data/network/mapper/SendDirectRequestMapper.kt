package com.fenretia.wallet.moneytransfer.data.network.mapper

import authentication.PlatformType
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.data.network.model.ConsentRequestParameter

class SendDirectRequestMapper {

    fun toTypeName(type: PlatformType): String = type.name

    /**
     * Every value in the result is a String; the amount is turned into text with toString.
     */
    fun buildUploadParams(moneyTransferData: MoneyTransferData): Map<String, String> {
        return mapOf(
            "uploadCurrency" to moneyTransferData.l("senderCurrency"),
            "uploadAmount" to moneyTransferData.w().toString(),
            "uploadOption" to moneyTransferData.l("paymentOption"),
            "uploadInstrument" to moneyTransferData.l("paymentInstrument")
        )
    }

    fun buildRequestMap(moneyTransferData: MoneyTransferData): Map<String, Any> {
        // The HashMap copy lets keys be removed and added without changing the map handed in.
        return HashMap(moneyTransferData.a()).apply {
            // Only one amount is sent. The "S" direction drops recipientAmount, and any other
            // direction drops senderAmount.
            remove(if (isOutgoingDirection(moneyTransferData)) "recipientAmount" else "senderAmount")
            // recipientId is always stored as a String, whatever its type in the source map.
            put("recipientId", moneyTransferData.q()["recipientId"].toString())
            addConsents(this, moneyTransferData)
        }
    }

    private fun isOutgoingDirection(moneyTransferData: MoneyTransferData) =
        moneyTransferData.i("direction") == "S"

    /**
     * The "consents" key is added only when the list is non-null. An empty list is still sent as
     * an empty list.
     */
    private fun addConsents(map: HashMap<String, Any>, moneyTransferData: MoneyTransferData) {
        moneyTransferData.e()?.let { consents ->
            map["consents"] = consents.map {
                ConsentRequestParameter(it.consentKey, it.messageKey, it.isChecked)
            }
        }
    }

    companion object
}
