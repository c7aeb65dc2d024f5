/*
 * Describes one case attachment as Moshi decodes it: name, status, and any error code with
 * message.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defaults let absent keys become null.
 */
@JsonClass(generateAdapter = true)
data class MyCaseAttachmentResponse(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "errorCode")
    val errorCode: Int? = null,
    @Json(name = "errorMessage")
    val errorMessage: String? = null
)
