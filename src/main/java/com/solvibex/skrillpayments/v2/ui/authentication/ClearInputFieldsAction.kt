package com.solvibex.skrillpayments.v2.ui.authentication

import loginview.PasswordLoginView

/**
 * Singleton with no state; the view itself does the clearing.
 */
internal object ClearInputFieldsAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.clearInputFields()
    }
}
