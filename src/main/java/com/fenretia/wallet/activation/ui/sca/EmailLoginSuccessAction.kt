/*
 * Hides loading, then reports a successful login to the view with the email given at construction.
 */
package com.fenretia.wallet.activation.ui.sca

internal class EmailLoginSuccessAction(
    private val email: String
) : (DataPreferencesContract) -> Unit {
    override fun invoke(view: DataPreferencesContract) {
        view.hideLoading()
        view.onLoginSucceeded(email)
    }
}
