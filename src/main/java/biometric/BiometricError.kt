/*
 * Lists the failure kinds that biometric operations report to error callbacks.
 */
package biometric

enum class BiometricError {
    ERROR_GENERAL,
    ERROR_BELOW_MIN_SDK,
    ERROR_AUTH_FAILED,
    ERROR_DIALOG_DISMISSED,
    ERROR_BIOMETRICS_LOCKED,
    ERROR_BIOMETRICS_PERMANENTLY_LOCKED,
    ERROR_PERMANENTLY_INVALID,
    ERROR_CANNOT_RECOVER_STATE
}
