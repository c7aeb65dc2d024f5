/*
 * Adds to AuthView the callbacks BaseScaPresenter uses for challenge, failure and login results.
 */
package com.fenretia.wallet.activation.ui.sca

import com.fenretia.wallet.activation.ui.login.AuthView

interface ScaView : AuthView {
    fun showChallengeSent(recipient: String)

    fun showScaFailure()

    fun showAccountStatusError()

    fun onLoginSucceeded(username: String)
}
