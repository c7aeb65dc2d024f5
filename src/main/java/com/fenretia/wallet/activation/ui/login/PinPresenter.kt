/*
 * Contract for PIN screen presenters, adding login, skip, deep link, verification and tracking
 * callbacks to AuthPresenterContract.
 */
package com.fenretia.wallet.activation.ui.login

import activation.sca.VerificationResult

interface PinPresenter<V : AuthView> : AuthPresenterContract<V> {

    fun onDeepLinkReceived(deepLinkSource: String?)

    fun onSkipClicked()

    fun onLoginClicked()

    fun onResultReceived(result: VerificationResult)

    fun onScaCompleted()

    fun trackEvent(eventName: String)
}
