/*
 * Lists PIN and biometric authentication, plus an UNKNOWN value.
 */
package app.cards3

enum class AuthMethod {
    UNKNOWN,
    PIN,
    BIOMETRICS;
}
