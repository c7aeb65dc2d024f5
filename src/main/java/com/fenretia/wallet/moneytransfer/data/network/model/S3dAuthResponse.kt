/*
 * Response model whose five string fields may each be absent or null; every one defaults to null,
 * so an empty JSON object still yields an instance.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class S3dAuthResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "referenceId") val referenceId: String? = null,
    @Json(name = "paymentOption") val paymentOption: String? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "statusDetail") val statusDetail: String? = null
)
