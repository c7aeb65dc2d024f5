/*
 * Carries a device fingerprint id alongside an error string, both non-null.
 */
package app.fingerprint

data class DeviceFingerprintRawResponse(
    val deviceFingerprintId: String,
    val error: String
)
