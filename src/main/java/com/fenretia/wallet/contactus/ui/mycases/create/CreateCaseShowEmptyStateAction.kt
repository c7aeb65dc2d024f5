/*
 * Stateless action object that asks the passed view to show its empty state.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseShowEmptyStateAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showEmptyState()
    }
}
