/*
 * Holds a fee label with a processing time and a KYC status; the last two default to their UNKNOWN
 * values when not supplied.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import transfer.types.ProcessingTime
import transfer.types.VerificationStatus

@JsonClass(generateAdapter = true)
data class EvmeBexDetailsResponse(
    @Json(name = "displayFeeLabel")
    val displayFeeLabel: String,
    @Json(name = "processingTime")
    val processingTime: ProcessingTime = ProcessingTime.UNKNOWN,
    @Json(name = "kycStatus")
    val kycStatus: VerificationStatus = VerificationStatus.UNKNOWN,
)
