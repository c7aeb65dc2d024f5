/*
 * Describes one billing address field as JSON carries it: its type, its value, whether it is
 * enabled or required, and its length and pattern limits.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.AddressField as BillingFieldType

/**
 * Every property except minLength and maxLength has a default, so JSON may leave those keys out.
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardBillingAddressField(
    @Json(name = "fieldName")
    val fieldName: BillingFieldType = BillingFieldType.UNKNOWN,
    @Json(name = "value")
    val value: String? = null,
    @Json(name = "isEnabled")
    val isEnabled: Boolean = false,
    @Json(name = "minLength")
    val minLength: Int,
    @Json(name = "maxLength")
    val maxLength: Int,
    @Json(name = "pattern")
    val pattern: String? = null,
    @Json(name = "isRequired")
    val isRequired: Boolean = false
)
