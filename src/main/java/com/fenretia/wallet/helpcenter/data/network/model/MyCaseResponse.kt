package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Provides data model for my-cases response **/
@JsonClass(generateAdapter = true)
data class MyCaseResponse(
    @Json(name = "cases") val cases: List<MyCaseItemResponse>,
    @Json(name = "waitingTime") val waitingTime: Int
)
