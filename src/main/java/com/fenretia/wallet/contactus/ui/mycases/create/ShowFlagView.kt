/*
 * Stateless command that makes the view's flag visible by passing true.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object ShowFlagView : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.setFlagVisible(true)
    }
}
