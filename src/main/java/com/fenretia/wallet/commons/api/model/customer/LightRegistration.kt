/*
 * Holds two optional string lists, completed and notCompleted, which are read from and written to
 * JSON under those names.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LightRegistration(
    @Json(name = "completed") val completed: List<String>? = null,
    @Json(name = "notCompleted") val notCompleted: List<String>? = null,
)
