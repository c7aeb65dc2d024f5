/*
 * Verification status response keyed by bankAccountId. All four fields are nullable, so any of
 * them may be missing or null in the JSON without making parsing fail.
 */
package com.fenretia.wallet.risk.data.network.model.bav.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import verification.RejectionReason
import verification.VerificationStatus

@JsonClass(generateAdapter = true)
data class SaltEdgeStatusResponse(
    @Json(name = "bankAccountId")
    val bankAccountId: String?,
    @Json(name = "rejectReason")
    val rejectReason: RejectionReason?,
    @Json(name = "isBavApproved")
    val isBavApproved: Boolean?,
    @Json(name = "bavStatus")
    val bavStatus: VerificationStatus?
)
