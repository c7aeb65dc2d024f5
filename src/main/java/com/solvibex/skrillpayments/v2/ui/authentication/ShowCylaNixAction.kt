/*
 * Command that, when invoked, forwards its CylaNix result's login, secure token, authentication
 * token and verification-pending flag to the view's showCylaNix. The single cast smart-casts
 * event, so the later arguments read those fields directly.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import loginresult.LoginResult
import com.fenretia.wallet.activation.ui.login.PasswordLoginView
/**
 * event must be LoginResult.CylaNix; other subtypes throw ClassCastException on invoke.
 */
internal class ShowCylaNixAction(val event: LoginResult) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showCylaNix(
            (event as LoginResult.CylaNix).login,
            event.secureToken,
            event.authenticationToken,
            event.verificationPending,
        )
    }
}
