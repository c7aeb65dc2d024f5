/*
 * Holds one message string and forwards it to the view's showMessage.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class ShowMessage(private val message: String) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.showMessage(message)
    }
}
