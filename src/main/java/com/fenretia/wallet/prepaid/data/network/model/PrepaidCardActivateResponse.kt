package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Response entity for activating prepaid cards
 *
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardActivateResponse(
    @Json(name = "showPin")
    val isShowPin: Boolean = false,
    @Json(name = "currentPin")
    val currentPin: String = "",
    @Json(name = "currentAttempts")
    val currentAttempts: Int = 0,
    @Json(name = "maximumAllowedAttempts")
    val maximumAllowedAttempts: Int = 0
)
