/*
 * Response shape with a required determinerField string and a required GroupResponse list;
 * @JsonClass requests a generated Moshi adapter.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionalOptionsResponse(
    @Json(name = "determinerField") val determinerField: String,
    @Json(name = "groups") val groups: List<GroupResponse>
)
