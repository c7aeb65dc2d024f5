/*
 * Holds the description of one required deposit input field as read from JSON; each key maps to
 * the property of the same name.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Every property defaults to null, so any key missing from the JSON yields null rather than a
 * parse error.
 */
@JsonClass(generateAdapter = true)
data class DepositRequiredFieldResponse(
    @Json(name = "labelId")
    val labelId: String? = null,
    @Json(name = "mappedRequestField")
    val mappedRequestField: String? = null,
    @Json(name = "valuePattern")
    val valuePattern: String? = null,
    @Json(name = "orderNumber")
    val orderNumber: BigDecimal? = null,
    @Json(name = "fieldType")
    val fieldType: String? = null,
    @Json(name = "allowedValues")
    val allowedValues: List<DepositAllowedValueResponse>? = null,
    @Json(name = "hint")
    val hint: String? = null,
)
