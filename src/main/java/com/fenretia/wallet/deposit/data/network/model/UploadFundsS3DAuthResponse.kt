/*
 * Holds a JSON reply read and written through Moshi, in which every field is optional.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so any missing key leaves null; the JSON key statusDetail fills
 * statusDetails.
 */
@JsonClass(generateAdapter = true)
data class UploadFundsS3DAuthResponse(
    @Json(name = "status") val status: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "referenceId") val referenceId: String? = null,
    @Json(name = "paymentOption") val paymentOption: String? = null,
    @Json(name = "statusDetail") val statusDetails: String? = null,
    @Json(name = "link") val link: LinkResponse? = null,
)
