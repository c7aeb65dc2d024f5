/*
 * Request body with an ssn, an occupation and an attestation flag; each property takes its default
 * when omitted.
 */
package com.fenretia.wallet.risk.data.network.model.attestinformation.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SsnAttestationRequest(
    @Json(name = "ssn") val ssn: String? = null,
    @Json(name = "occupation") val occupation: String? = null,
    @Json(name = "ssnAttestation") val ssnAttestation: Boolean = false
)
