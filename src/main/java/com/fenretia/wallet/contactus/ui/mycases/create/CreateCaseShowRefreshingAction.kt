/*
 * Stateless action object asking the passed view to show its refreshing state.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseShowRefreshingAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showRefreshing()
    }
}
