/*
 * Stateless command that only asks the given view to refresh itself.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object RefreshView : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.refreshView()
    }
}
