package com.solvibex.skrillpayments.v2.ui.authentication

import loginview.PasswordLoginView

/**
 * Singleton; hideErrors is the only call it makes on the view.
 */
internal object HideErrorsAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.hideErrors()
    }
}
