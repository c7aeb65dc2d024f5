/*
 * Stateless action that hides loading, then shows the verification failure on the view.
 */
package com.fenretia.wallet.activation.ui.sca

internal object VerificationFailureAction : (DataPreferencesContract) -> Unit {
    override fun invoke(view: DataPreferencesContract) {
        view.hideLoading()
        view.showVerificationFailure()
    }
}
