/*
 * Lists what the presenter asks the screen to do: run or send a device fingerprint, show a web
 * challenge or start a challenge intent, keep the challenge data, and report the authentication
 * result or a challenge error.
 */
package app.hilt.fragment

import android.app.PendingIntent
import app.challenge.ChallengeData as ChallengeData2
import app.auth3.ProgressErrorView
import threeds.DeviceFingerprintInput

interface ThreeDsView : ProgressErrorView {
    fun startDeviceFingerprint(deviceFingerprintInput: DeviceFingerprintInput)
    fun sendDeviceFingerprint(deviceFingerprint: String)
    fun showAuthenticationResult(responseId: String, cvv: String, authenticationId: String)
    fun showWebChallenge(responseId: String, cvv: String, apiKey: String, challengePayload: String)
    fun showChallenge(challengeData: ChallengeData2)
    fun startChallengeIntent(pendingIntent: PendingIntent)
    fun showChallengeError()
}
