/*
 * Receives one BiometricError when a biometric operation fails.
 */
package biometric

interface ErrorCallback {
    fun onError(error: BiometricError)
}
