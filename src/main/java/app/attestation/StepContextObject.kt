/*
 * A key with an optional string value, listed as step context.
 */
package app.attestation

data class StepContextObject(
    val key: String,
    val value: String?
)
