/*
 * Stateless command whose only effect is calling reset on the view.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object ResetView : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.reset()
    }
}
