/*
 * One option with a string name and a string value; both are required and non-null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OddsOptionResponse(
        @Json(name = "name")
        val name: String,
        @Json(name = "value")
        val value: String
)
