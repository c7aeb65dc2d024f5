/*
 * Stateless action object that tells the passed view to show submit success.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseShowSubmitSuccessAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showSubmitSuccess()
    }
}
