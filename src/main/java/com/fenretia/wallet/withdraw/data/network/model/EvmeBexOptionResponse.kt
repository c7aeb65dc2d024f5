/*
 * Holds the optional "details" object of a response, null when the key is absent.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EvmeBexOptionResponse(
    @Json(name = "details")
    val details: Options? = null,

    )
