/*
 * Wraps an Error under the JSON key "error" and exposes it only through getErrorValue.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ResponseError(
    @Json(name = "error") private val error: Error
) {
    fun getErrorValue(): Error {
        return error
    }
}
