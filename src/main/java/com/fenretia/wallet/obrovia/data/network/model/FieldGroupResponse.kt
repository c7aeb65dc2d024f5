/*
 * Carries the required groupName string read from a field's group object.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FieldGroupResponse(
    @Json(name = "groupName") val groupName: String
)
