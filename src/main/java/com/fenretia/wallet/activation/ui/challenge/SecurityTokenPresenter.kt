package com.fenretia.wallet.activation.ui.challenge

interface SecurityTokenPresenter : ChallengePresenter<SecurityTokenView> {

    /**
     * Parameter order differs from the screen's call site, which relies on named arguments.
     */
    fun submitChallenge(email: String, token: String, scope: String?, hint: String?, eventSource: String?, redirectId: String?)
}
