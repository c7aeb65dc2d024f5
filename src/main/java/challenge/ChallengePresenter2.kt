/*
 * Declares the presenter contract for a challenge screen bound to ChallengeView, covering
 * creation, URL handling, back presses, starting the challenge and submitting its response.
 */
package challenge

import android.net.Uri
import android.os.Bundle
import app.mvp.MvpPresenter

interface ChallengePresenter2: MvpPresenter<ChallengeView> {
    /**
     * savedInstanceState is null when there is no earlier state to restore.
     */
    fun onCreateChallenge(
        apiKey: String,
        challengePayload: String,
        savedInstanceState: Bundle?
    )
    fun onUrlRequested(url: String)
    fun onBackPressed()
    fun shouldOverrideUrl(uri: Uri): Boolean
    fun startChallenge(
        apiKey: String,
        environmentName: String,
        challengePayload: String
    )

    fun submitChallengeResponse(
        responseId: String,
        cvv: String?,
        authenticationId: String,
        errorJsonPayload: String
    )

}
