/*
 * Stateless command whose only effect is calling reset on the given view.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object FirstViewAction : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.reset()
    }
}
