/*
 * Command that stores a login result and, when invoked, casts it to AccountStatus and passes its
 * login, secure token and authentication token to the view in that order.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import loginresult.LoginResult
import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ShowAccountStatusAction(val event: LoginResult) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showAccountStatus(
            (event as LoginResult.AccountStatus).login,
            event.secureToken,
            event.authenticationToken,
        )
    }
}
