/*
 * Declares the presenter side of the 3DS challenge screen: the events the screen reports (start,
 * URL changes, failed navigation, authentication results) and the calls that load, start, restore
 * or close the challenge.
 */
package com.fenretia.wallet.threeds.ui.challenge

import android.net.Uri
import android.os.Bundle
import app.mvp.MvpPresenter

internal interface ThreeDsChallengeContract : MvpPresenter<ThreeDsChallengeView> {

    fun onStart()

    fun onExternalNavigationFailed()

    fun onUrlChanged(url: String)

    fun shouldOverrideUrlLoading(uri: Uri): Boolean

    fun removeNewlines(apiKeyExtra: String): String

    fun onAuthenticationResult(authenticationId: String, errorJsonPayload: String)

    fun startChallenge(apiKey: String, environmentName: String, challengePayload: String)

    fun restoreOrStart(apiKey: String, challengePayload: String, shouldClose: Boolean, savedInstanceState: Bundle?)
}
