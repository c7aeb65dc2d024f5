/*
 * Stateless action object that makes the passed view hide its loading indicator.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseHideLoadingAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.hideLoading()
    }
}
