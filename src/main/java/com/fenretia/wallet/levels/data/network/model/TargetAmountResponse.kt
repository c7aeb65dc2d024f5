/*
 * Single target amount parsed from JSON as a BigDecimal; the field is required and non-null.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TargetAmountResponse(
    @Json(name = "targetAmount") val targetAmount: BigDecimal
)
