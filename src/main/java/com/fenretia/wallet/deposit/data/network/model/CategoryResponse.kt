/*
 * Both fields default to null, so a category still decodes when either JSON key is absent.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "categoryType") val type: String? = null,
    @Json(name = "paymentGroups") val optionsGroups: List<OptionsGroupResponse>? = null
)
