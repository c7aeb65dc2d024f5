/*
 * Holds a customer's profile as read from or written to JSON, with each property bound to the JSON
 * key of the same name.
 */
package com.fenretia.wallet.commons.api.model.customer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so any key may be absent from the JSON; lightRegistration alone is
 * non-null and falls back to false.
 */
@JsonClass(generateAdapter = true)
data class Profile(
    @Json(name = "title") val title: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "test") val test: Boolean? = null,
    @Json(name = "birthDate") val birthDate: String? = null,
    @Json(name = "registrationTime") val registrationTime: String? = null,
    @Json(name = "lightRegistration") val lightRegistration: Boolean = false,
    @Json(name = "occupation") val occupation: String? = null
)
