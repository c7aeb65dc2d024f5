/*
 * Response holding an ssn string and an isEditable flag, both nullable and defaulting to null.
 */
package com.fenretia.wallet.risk.data.network.model.attestinformation.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SocialSecurityNumberResponse(
    @Json(name = "ssn") val ssn: String? = null,
    @Json(name = "isEditable") val isEditable: Boolean? = null
)
