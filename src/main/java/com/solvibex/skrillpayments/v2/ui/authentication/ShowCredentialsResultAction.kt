/*
 * Command that, when invoked, casts its login result to Credentials and passes the username,
 * password, generated login hint and match login hint to the view, in that order.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import loginresult.LoginResult
import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ShowCredentialsResultAction(val event: LoginResult) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showCredentialsResult(
            (event as LoginResult.Credentials).username,
            event.password,
            event.generatedLoginHint,
            event.matchLoginHint,
        )
    }
}
