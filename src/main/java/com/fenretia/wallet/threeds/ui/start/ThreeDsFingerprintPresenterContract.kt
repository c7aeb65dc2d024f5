/*
 * Presenter side of the fingerprint screen. startAuthentication picks the path,
 * injectFingerprintScript runs after page load, and handleFingerprintResult receives the page's
 * answer.
 */
package com.fenretia.wallet.threeds.ui.start

import app.mvp.MvpPresenter

interface ThreeDsFingerprintPresenterContract : MvpPresenter<ThreeDsFingerprintView> {
    fun startAuthentication(apiKey: String, accountId: String, cardBin: String)
    fun handleFingerprintResult(deviceFingerprint: String, errorJsonPayload: String)
    fun injectFingerprintScript(apiKey: String, accountId: String, cardBin: String)
}
