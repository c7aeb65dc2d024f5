/*
 * Three attestation modes; AttestationDetails parcels them by name, so renaming one breaks
 * valueOf.
 */
package app.attestation

enum class AttestationMode {
    REQUIRED,
    PREFERRED,
    UNKNOWN
}
