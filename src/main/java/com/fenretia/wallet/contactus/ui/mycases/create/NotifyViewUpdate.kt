/*
 * Stateless command that asks the given view to update its views.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object NotifyViewUpdate : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.updateViews()
    }
}
