/*
 * Wire form of one widget entry: a JSON object whose "code" field holds a HomeTile.
 */
package com.fenretia.wallet.dashboard.data.network.model

import app.dashboard.model.HomeTile
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkWidgetItem(
    @Json(name = "code")
    val code: HomeTile
)
