/*
 * Stateless action object that asks the given view to reset its inputs.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseResetInputsAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.resetInputs()
    }
}
