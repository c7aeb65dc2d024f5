/*
 * Adds a success path that carries no value to the error callback.
 */
package biometric

interface VoidSuccessCallback : ErrorCallback {
    fun onSuccess()
}
