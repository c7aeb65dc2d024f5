/*
 * Declares what a challenge presenter can ask of its screen: load the challenge, a URL or local
 * data, run a script, and show a submitted response.
 */
package challenge

import app.auth3.ProgressErrorView

interface ChallengeView : ProgressErrorView {
    fun loadChallenge(
        apiKey: String,
        environmentName: String,
        challengePayload: String
    )

    fun loadUrl(url: String)
    fun loadDataWithBaseUrl(filename: String, baseUrl: String, mimeType: String, encoding: String)
    /**
     * Redeclares showLoading from ProgressErrorView with an unchanged signature.
     */
    override fun showLoading()
    fun showResponseSubmitted(
        responseId: String,
        cvv: String?,
        authenticationId: String
    )

    fun evaluateScript(script: String)
}
