/*
 * Hides loading, then reports a successful login for the stored email, exactly as
 * EmailLoginSuccessAction does.
 */
package com.fenretia.wallet.activation.ui.sca

internal class SmsLoginSuccessAction(
    private val email: String
) : (DataPreferencesContract) -> Unit {
    override fun invoke(view: DataPreferencesContract) {
        view.hideLoading()
        view.onLoginSucceeded(email)
    }
}
