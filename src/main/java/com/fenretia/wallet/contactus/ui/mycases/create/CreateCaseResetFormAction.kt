/*
 * Clears the given view's errors first, then resets its inputs, in that order.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseResetFormAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.clearErrors()
        view.resetInputs()
    }
}
