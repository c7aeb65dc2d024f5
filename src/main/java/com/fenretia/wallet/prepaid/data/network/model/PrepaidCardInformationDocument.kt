/*
 * Wraps the single required url string of an information document.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardInformationDocument(

    @Json(name = "url")
    val url: String
)
