/*
 * Carries the optional token fields of an auth JSON reply, each null when absent, and customerId
 * from "sub", which defaults to 0. It is Parcelable for Android bundles.
 */
package com.fenretia.wallet.activation.data.network.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class AuthResponse(
    @Json(name = "access_token")
    val accessToken: String? = null,
    @Json(name = "refresh_token")
    val refreshToken: String? = null,
    @Json(name = "token_type")
    val tokenType: String? = null,
    @Json(name = "exp")
    val expiresIn: Long? = null,
    @Json(name = "sub")
    val customerId: Long = 0
) : Parcelable
