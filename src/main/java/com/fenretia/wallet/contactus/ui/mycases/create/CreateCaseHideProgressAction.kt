/*
 * Stateless action object that makes the passed view hide its progress indicator.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseHideProgressAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.hideProgress()
    }
}
