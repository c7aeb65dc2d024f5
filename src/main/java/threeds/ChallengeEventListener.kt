package threeds

/**
 * Listener interface for authentication challenge events.
 */
interface ChallengeEventListener {
    /**
     * Called when the device fingerprint has been successfully collected.
     *
     * @param deviceFingerprint The device fingerprint
     */
    fun onFingerprintCompleted(deviceFingerprint: String)

    /**
     * Called when the challenge has been successfully completed.
     *
     * @param responseId The response ID
     * @param cvv The card CVV, if any
     * @param authenticationId The authentication ID
     */
    fun onChallengeResult(responseId: String, cvv: String?, authenticationId: String)

    /**
     * Called when an error occurs during the challenge process.
     *
     * @param throwable The error that occurred
     */
    fun onError(throwable: Throwable)

    /**
     * Called when the user cancels the challenge.
     */
    fun onCancelled()
}
