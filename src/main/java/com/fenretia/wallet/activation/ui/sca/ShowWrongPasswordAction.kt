/*
 * Stateless action that hides loading, then shows the wrong-password message on the view.
 */
package com.fenretia.wallet.activation.ui.sca

internal object ShowWrongPasswordAction : (DataPreferencesContract) -> Unit {
    override fun invoke(view: DataPreferencesContract) {
        view.hideLoading()
        view.showWrongPassword()
    }
}
