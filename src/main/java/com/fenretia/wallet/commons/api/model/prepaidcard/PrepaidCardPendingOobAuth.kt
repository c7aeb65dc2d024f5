/*
 * Holds one pending authentication for a prepaid card: seven non-null properties, six strings plus
 * a PrepaidCardDesign, each read from and written to the JSON key of the same name.
 */
package com.fenretia.wallet.commons.api.model.prepaidcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardPendingOobAuth(
    @Json(name = "authenticationId")
    val authenticationId: String,
    @Json(name = "merchantName")
    val merchantName: String,
    @Json(name = "txnAmount")
    val txnAmount: String,
    @Json(name = "txnCurrency")
    val txnCurrency: String,
    @Json(name = "cardLastFourDigits")
    val cardLastFourDigits: String,
    @Json(name = "cardBrand")
    val cardBrand: String,
    @Json(name = "cardDesign")
    val cardDesign: PrepaidCardDesign
)
