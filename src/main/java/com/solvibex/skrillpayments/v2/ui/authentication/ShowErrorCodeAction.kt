/*
 * Command that passes its possibly null error code unchanged to the view's showErrorCode when
 * invoked.
 */
package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
internal class ShowErrorCodeAction(val errorCode: Int?) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        view.showErrorCode(errorCode)
    }
}
