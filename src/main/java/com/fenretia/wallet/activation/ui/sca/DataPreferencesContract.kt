package com.fenretia.wallet.activation.ui.sca

/**
 * View of the SCA login screens as the login actions (ClearLoginStateAction, EmailChallengeSentAction,
 * EmailLoginSuccessAction, ShowWrongPasswordAction, SmsChallengeSentAction, SmsLoginSuccessAction,
 * VerificationFailureAction) drive it.
 */
internal interface DataPreferencesContract {
    fun clearError()
    fun hideLoading()
    fun showChallengeSent(challengeId: String)
    fun onLoginSucceeded(email: String)
    fun showWrongPassword()
    fun showVerificationFailure()
}
