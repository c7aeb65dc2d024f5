/*
 * Stateless action object that calls clearErrors on the view it is given.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseClearErrorsAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.clearErrors()
    }
}
