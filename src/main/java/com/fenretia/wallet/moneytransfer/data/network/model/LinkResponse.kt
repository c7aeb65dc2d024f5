/*
 * Holds one link target from JSON key href, defaulting when absent.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkResponse(
    @param:Json(name = "href")
    val href: String = ""
)
