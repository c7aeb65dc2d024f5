/*
 * Enumerates four value kinds: string, number, boolean and UNKNOWN.
 */
package app.attestation

enum class ValueType {
    STRING,
    NUMBER,
    BOOLEAN,
    UNKNOWN
}
