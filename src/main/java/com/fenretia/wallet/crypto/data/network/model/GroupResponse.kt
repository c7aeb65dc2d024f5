/*
 * Holds a group name and its list of Option entries, both required.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GroupResponse(
    @Json(name = "group") val group: String,
    @Json(name = "options") val options: List<Option>
)
