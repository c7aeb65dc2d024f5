package com.solvibex.skrillpayments.v2.ui.authentication

import loginview.PasswordLoginView

/**
 * Stateless singleton; it passes no data to showPasswordExpired.
 */
internal object ShowPasswordExpiredAction : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showPasswordExpired()
    }
}
