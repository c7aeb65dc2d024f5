/*
 * JSON shape whose optional "details" object defaults to null when the key is absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeBexEligibilityResponse(

        @Json(name = "details")
        val details : EvmeBexDetailsResponse? = null
)
