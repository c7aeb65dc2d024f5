/*
 * Holds the list of personal-info fields carried under the JSON key fields, which must be present.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PrepaidCardPersonalInfo(
    @Json(name = "fields")
    val fields: List<PrepaidCardPersonalInfoField>
)
