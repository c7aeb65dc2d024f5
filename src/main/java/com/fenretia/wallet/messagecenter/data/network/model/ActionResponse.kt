/*
 * One message action read from JSON, where an absent text or mobileDestination becomes empty and
 * an absent url null.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter =  true)
data class ActionResponse(
    @Json(name = "text") val text: String = "",
    @Json(name = "url") val url: String? = null,
    @Json(name = "mobileDestination") val mobileDestination: String = ""
)
