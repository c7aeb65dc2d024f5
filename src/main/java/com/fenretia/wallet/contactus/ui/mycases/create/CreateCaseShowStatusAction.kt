/*
 * Resets the view's status before showing the stored status number, then calls updateFormState
 * last.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class CreateCaseShowStatusAction(
    private val status: Int,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.resetStatus()
        view.showStatus(status)
        view.updateFormState()
    }
}
