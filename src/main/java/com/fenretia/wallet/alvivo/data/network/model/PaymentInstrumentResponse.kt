/*
 * Holds one payment instrument read from JSON. Every field is optional and defaults to null, and
 * each JSON key matches its property name.
 */
package com.fenretia.wallet.alvivo.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInstrumentResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "bankName") val bankName: String? = null,
    @Json(name = "brand") val brand: String? = null,
    @Json(name = "number") val number: String? = null,
    @Json(name = "nickname") val nickname: String? = null
)
