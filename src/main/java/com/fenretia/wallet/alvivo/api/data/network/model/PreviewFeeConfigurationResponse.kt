/*
 * Carries a fee rule shown in a preview: a required type and value, with currency and min and max
 * amounts that default to null when absent.
 */
package com.fenretia.wallet.alvivo.api.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PreviewFeeConfigurationResponse(
    @param:Json(name = "type")
    val type: String,
    @param:Json(name = "value")
    val value: BigDecimal,
    @param:Json(name = "currency")
    val currency: String? = null,
    @param:Json(name = "minAmount")
    val minAmount: BigDecimal? = null,
    @param:Json(name = "maxAmount")
    val maxAmount: BigDecimal? = null,
)
