/*
 * Moshi-mapped validation rule for a destination field: a rule type that defaults to UNKNOWN when
 * absent, and a required string value.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DestinationFieldValidation(
    @Json(name = "type") val type: ValidationType = ValidationType.UNKNOWN,
    @Json(name = "value") val value: String,
) {
    enum class ValidationType {
        REGEX,
        MIN_LENGTH_SIZE,
        MAX_LENGTH_SIZE,
        REQUIRED,
        UNKNOWN
    }
}
