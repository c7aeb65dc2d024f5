/*
 * Profile data class, mapped to JSON under the same key names by both Gson and Moshi.
 */
package com.fenretia.wallet.shared.sessionstorage.model.customer

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default except lightRegistration, which defaults to
 * false, so a Profile can be built from any subset of keys.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @SerializedName("title") @Json(name = "title") val title: String? = null,

    @SerializedName("firstName") @Json(name = "firstName") val firstName: String? = null,

    @SerializedName("lastName") @Json(name = "lastName") val lastName: String? = null,

    @SerializedName("language") @Json(name = "language") val language: String? = null,

    @SerializedName("test") @Json(name = "test") val test: Boolean? = null,

    @SerializedName("birthDate") @Json(name = "birthDate") val birthDate: String? = null,

    @SerializedName("registrationTime") @Json(name = "registrationTime") val registrationTime: String? = null,

    @SerializedName("lightRegistration")
    @Json(name = "lightRegistration")
    val lightRegistration: Boolean = false,

    @SerializedName("occupation") @Json(name = "occupation") val occupation: String? = null
)
