/*
 * Defines the JSON body of a send-money request for Moshi. Only the amount and the currency are
 * required, and every other field defaults to null. Property names differ from the wire keys. Most
 * keys come from the private constants below, while transactionPurpose and consents are written
 * inline.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Moshi uses the generated SendMoneyRequestJsonAdapter for this class. That adapter repeats every
 * key below as a literal, so renaming a key here needs the same change there.
 */
@JsonClass(generateAdapter = true)
data class SendMoneyRequest(
    @Json(name = Amount)
    val recipientAmount: BigDecimal,

    @Json(name = Currency)
    val recipientCurrencyId: String,

    @Json(name = Email)
    val recipientEmail: String? = null,

    @Json(name = MobileNumber)
    val recipientMobileNumber: String? = null,

    @Json(name = SenderAccountId)
    val senderAccountId: Long? = null,

    @Json(name = RequestMoneyIdKey)
    val requestMoneyId: String? = null,

    @Json(name = PaymentOption)
    val paymentOption: String? = null,

    @Json(name = PaymentInstrument)
    val paymentInstrument: String? = null,

    @Json(name = MESSAGE)
    val message: String? = null,

    @Json(name = GamingPurposeKey)
    val hasUploadGamingPurpose: Boolean? = null,

    @Json(name = SecurityCode)
    val cvv: String? = null,

    @Json(name = DeviceFingerprintingId)
    val deviceFingerprintingId: String? = null,

    @Json(name = "transactionPurpose")
    val transactionPurpose: String? = null,

    @Json(name = "consents")
    val consents: List<ConsentRequestParameters>? = null,
) {

    private companion object {

        private const val Amount = "amount"
        private const val Currency = "currency"
        private const val Email = "recipientEmail"
        private const val MobileNumber = "recipientMobileNumber"
        private const val SenderAccountId = "senderAccountId"
        private const val RequestMoneyIdKey = "requestMoneyId"
        private const val PaymentOption = "paymentOption"
        private const val PaymentInstrument = "paymentInstrument"
        private const val MESSAGE = "message"
        private const val GamingPurposeKey = "hasUploadGamingPurpose"
        private const val SecurityCode = "cvv"
        private const val DeviceFingerprintingId = "deviceFingerprintingId"
    }
}
