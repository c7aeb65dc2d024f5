/*
 * Command that stores a login result and, when invoked, casts it to AccountLocked and shows its
 * reason; any other result type makes the unchecked cast throw.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import loginresult.LoginResult
import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ShowAccountLockedAction(val event: LoginResult) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showAccountLocked((event as LoginResult.AccountLocked).reason)
    }
}
