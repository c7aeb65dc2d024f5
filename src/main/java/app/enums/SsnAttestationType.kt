package app.enums

import com.squareup.moshi.Json

/**
 * One consent entry of the customer (customerConsentEntries): the attestation it records.
 */
data class SsnAttestationType(
    @Json(name = "type") val type: String? = null,
) {
    companion object {
        /** The entry a customer has once the SSN attestation was accepted. */
        @JvmField
        val SSN_ATTESTATION_INC = SsnAttestationType("SSN_ATTESTATION_INC")
    }
}
