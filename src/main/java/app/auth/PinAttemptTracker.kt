/*
 * Sets or adds to a count of PIN verification attempts.
 */
package app.auth

interface PinAttemptTracker {
    fun setPinAttempts(pinVerificationAttempts: Int)

    fun addPinAttempts(pinVerificationAttempts: Int)
}
