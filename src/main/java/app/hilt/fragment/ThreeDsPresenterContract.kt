/*
 * Defines the presenter steps a ThreeDsView host calls: starting authentication with fingerprint
 * input, authenticating with a challenge payload, then passing back the challenge result intent.
 */
package app.hilt.fragment

import android.content.Intent
import app.challenge.ChallengeData as ChallengeData2
import authentication.PlatformType
import app.mvp.MvpPresenter
import threeds.DeviceFingerprintInput

interface ThreeDsPresenterContract : MvpPresenter<ThreeDsView> {
    fun startAuthentication(threeDsType: PlatformType, deviceFingerprintInput: DeviceFingerprintInput, challengeData: ChallengeData2?)
    fun authenticate(threeDsType: PlatformType, responseId: String, cvv: String, apiKey: String, challengePayload: String)
    fun onChallengeResult(intent: Intent?, challengeData: ChallengeData2?)
}
