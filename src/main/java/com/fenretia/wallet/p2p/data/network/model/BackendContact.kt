/*
 * Carries a contact's first and last name, email and mobile number as decoded by Moshi's generated
 * adapter. Each field is nullable, so a JSON null decodes without error.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BackendContact(
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "email")
    val email: String?,
    @Json(name = "mobileNumber")
    val mobileNumber: String?,
)
