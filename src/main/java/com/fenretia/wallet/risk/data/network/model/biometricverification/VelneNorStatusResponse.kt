/*
 * Pairs an optional customer id with a required VelneNorStatus, both read from JSON by key.
 */
package com.fenretia.wallet.risk.data.network.model.biometricverification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import velnenor.VelneNorStatus

@JsonClass(generateAdapter = true)
data class VelneNorStatusResponse(
    @Json(name = "customerId") val customerId: String?,
    @Json(name = "status") val status: VelneNorStatus
)
