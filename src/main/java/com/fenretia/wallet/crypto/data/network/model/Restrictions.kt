/*
 * Holds optional numeric limits read from JSON. Each of the six values may be null, and maxLength
 * and minLength map to the lowercase keys "maxlength" and "minlength".
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Restrictions(
    @Json(name = "decimalLimit") val decimalLimit: Int?,
    @Json(name = "integerLimit") val integerLimit: Int?,
    @Json(name = "max") val max: Int?,
    @Json(name = "maxlength") val maxLength: Int?,
    @Json(name = "min") val min: Int?,
    @Json(name = "minlength") val minLength: Int?
)
