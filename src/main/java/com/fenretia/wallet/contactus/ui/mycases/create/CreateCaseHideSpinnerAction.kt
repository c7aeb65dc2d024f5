/*
 * Stateless action object that calls hideLoading on the view it is given.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseHideSpinnerAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.hideLoading()
    }
}
