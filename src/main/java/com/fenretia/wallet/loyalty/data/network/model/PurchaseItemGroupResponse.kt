/*
 * Holds one group of purchase items read from JSON; every field is nullable, so a missing key
 * leaves it null.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PurchaseItemGroupResponse(
    @Json(name = "groupId")
    val groupId: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "image")
    val image: String?,
    @Json(name = "items")
    val items: List<PurchaseItemResponse>?
)
