/*
 * Holds an odds block's title and its option list; both are non-null and have no defaults.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class OddsMetadataResponse(
        @Json(name = "title")
        val title: String,
        @Json(name = "options")
        val options: List<OddsOptionResponse>
)
