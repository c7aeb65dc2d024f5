package app.enums

/**
 * One consent entry of the customer (customerConsentEntries): the attestation it records.
 */
enum class SsnAttestationType {
    /** The entry a customer has once the SSN attestation was accepted. */
    SSN_ATTESTATION_INC,
}
