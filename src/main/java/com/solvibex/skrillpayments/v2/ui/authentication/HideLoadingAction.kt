package com.solvibex.skrillpayments.v2.ui.authentication

import loginview.PasswordLoginView

/**
 * Stateless singleton: one shared instance hides loading on any view passed to it.
 */
internal object HideLoadingAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.hideLoading()
    }
}
