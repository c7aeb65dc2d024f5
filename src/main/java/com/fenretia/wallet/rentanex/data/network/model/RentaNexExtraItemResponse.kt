/*
 * Holds one extra item parsed from JSON by a Moshi-generated adapter, with each property bound to
 * the JSON key of the same name. Every field is nullable and defaults to null, so an absent key
 * leaves its property null instead of failing the parse, and bonus nests a PromoBonusResponse.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RentaNexExtraItemResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "image")
    val image: String? = null,
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "subtitle")
    val subtitle: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "descriptionAnalytics")
    val descriptionAnalytics: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "actionName")
    val actionName: String? = null,
    @Json(name = "balance")
    val balance: BigDecimal? = null,
    @Json(name = "bonus")
    val bonus: PromoBonusResponse? = null,
)
