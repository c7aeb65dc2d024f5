/*
 * Hands the message string given at construction to the view's showSubjectError when invoked.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class CreateCaseShowSubjectErrorAction(
    private val message: String,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showSubjectError(message)
    }
}
