/*
 * Adds a success path that delivers a string result to the error callback.
 */
package biometric

interface StringSuccessCallback : ErrorCallback {
    fun onSuccess(value: String)
}
