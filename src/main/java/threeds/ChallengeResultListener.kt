/*
 * Receives a completed challenge's platform type, response ID, CVV, API key and payload.
 */
package threeds

import authentication.PlatformType

interface ChallengeResultListener {
    fun onChallengeCompleted(
        threeDsType: PlatformType,
        responseId: String,
        cvv: String,
        apiKey: String,
        challengePayload: String
    )
}
