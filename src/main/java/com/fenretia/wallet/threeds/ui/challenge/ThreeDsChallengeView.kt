/*
 * Lists what the challenge presenter needs from its screen: loading and showing the challenge
 * page, preparing the web view and running script in it, opening an external app, delivering a
 * ThreeDsChallengeResult and closing.
 */
package com.fenretia.wallet.threeds.ui.challenge

import com.fenretia.wallet.threeds.ui.challenge.model.ThreeDsChallengeResult
import app.auth3.ProgressErrorView

/**
 * Specifies methods that a view implements to update data and display it.
 */
internal interface ThreeDsChallengeView : ProgressErrorView {

    fun loadHtmlChallenge(apiKey: String, environmentName: String, challengePayload: String)

    fun close()

    fun openExternalApp(url: String)

    fun prepareWebView()

    fun evaluateScript(script: String)

    fun setResult(challengeResult: ThreeDsChallengeResult)

    fun loadDataWithBaseUrl(filename: String, baseUrl: String, mimeType: String, encoding: String)
}
