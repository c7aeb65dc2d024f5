package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Calendar

/**
 * Request entity for activating prepaid cards
 *
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardActivateRequest(
    @Json(name = "lastFourDigits")
    val lastFourDigits: String? = null,
    @Json(name = "cvv")
    val cvv: String? = null,
    @Json(name = "dateOfBirth")
    val dateOfBirth: Calendar? = null,
    @Json(name = "pan")
    val pan: String? = null,
    @Json(name = "cardPin")
    val cardPin: String? = null
)
