/*
 * Holds the parameters of a transfer preview request, which a Moshi-generated adapter serializes
 * under the listed JSON names. Both amounts are optional and mutable, as is direction.
 * @JvmOverloads gives Java callers constructors that leave out the defaulted parameters.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PreviewRequest @JvmOverloads constructor(

    @Json(name = "direction")
    var direction: String,

    @Json(name = "senderCurrency")
    val senderCurrency: String,

    @Json(name = "senderCountry")
    val senderCountry: String,

    @Json(name = "recipientCurrency")
    val recipientCurrency: String,

    @Json(name = "recipientCountry")
    val recipientCountry: String,

    @Json(name = "deliveryMethodType")
    val deliveryMethodType: String,

    @Json(name = "remittanceOperatorName")
    val remittanceOperatorName: String? = null,

    @Json(name = "paymentOptionType")
    val paymentOptionType: String,

    @Json(name = "senderAmount")
    var senderAmount: BigDecimal? = null,

    @Json(name = "recipientAmount")
    var recipientAmount: BigDecimal? = null,

    @Json(name = "bonusIncluded")
    val bonusIncluded: Boolean,
) {
    /**
     * This empty companion lets other code declare extension functions on
     * PreviewRequest.Companion.
     */
    companion object
}
