/*
 * Models personal-details fields from JSON: id, type, profile and fields are all non-null with no
 * defaults, so each must be present.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalDetailsFieldsResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "profile")
    val profile: String,
    @Json(name = "fields")
    val fields: List<WithdrawField>
)
