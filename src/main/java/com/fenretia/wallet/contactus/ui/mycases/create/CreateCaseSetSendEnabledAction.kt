/*
 * Stateless action that always calls setSendEnabled with true; it never disables sending.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseSetSendEnabledAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.setSendEnabled(true)
    }
}
