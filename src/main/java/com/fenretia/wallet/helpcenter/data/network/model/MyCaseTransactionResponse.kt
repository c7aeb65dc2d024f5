/*
 * Holds a case transaction reply, where every property is nullable and defaults to null, so any of
 * the three keys may be absent.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyCaseTransactionResponse(
    @Json(name = "successCount")
    val successCount: Int? = null,
    @Json(name = "attachments")
    val attachments: List<MyCaseAttachmentResponse>? = null,
    @Json(name = "caseId")
    val caseId: String? = null
)
