package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds two optional string lists, completed and notCompleted, both defaulting to null, with
 * identical JSON names for Gson and Moshi and a dedicated Moshi adapter class.
 */
@JsonClass(generateAdapter = true)
data class LightRegistration(
        @SerializedName("completed")
        @Json(name = "completed")
        val completed: List<String>? = null,
        @SerializedName("notCompleted")
        @Json(name = "notCompleted")
        val notCompleted: List<String>? = null
)
