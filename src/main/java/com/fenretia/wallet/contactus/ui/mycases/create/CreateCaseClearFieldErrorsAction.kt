/*
 * Stateless action object whose invocation asks the given view to clear errors.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseClearFieldErrorsAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.clearErrors()
    }
}
