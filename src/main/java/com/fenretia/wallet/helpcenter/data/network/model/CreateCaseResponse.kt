/*
 * Holds the single required parentId string, read from the parentId JSON key.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateCaseResponse(
    @Json(name = "parentId") val parentId: String
)
