/*
 * Carries title and message string resources and asks the view to show them in an error dialog.
 */
package com.solvibex.skrillpayments.v2.ui.send.newContact

internal class ShowErrorDialogAction(private val titleRes: Int, private val messageRes: Int) :
    (SendMoneyNewContactView) -> Unit {
    override fun invoke(view: SendMoneyNewContactView) {
        view.showErrorDialog(titleRes, messageRes)
    }
}
