/*
 * Defines the presenter calls a challenge screen makes: each token edit, and each resend request
 * for an email.
 */
package com.fenretia.wallet.activation.ui.challenge

import app.mvp.MvpPresenter

interface ChallengePresenter<in V : ChallengeView> : MvpPresenter<@UnsafeVariance V> {

    fun onTokenChanged(challenge: String?)

    fun resendToken(email: String)
}
