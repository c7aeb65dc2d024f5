/*
 * Wraps the billing address field entries found under the JSON key fields.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardBillingAddress(
    @Json(name = "fields")
    val fields: List<PrepaidCardBillingAddressField>
)
