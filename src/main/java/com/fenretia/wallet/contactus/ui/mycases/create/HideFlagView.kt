/*
 * Stateless command that hides the view's flag by passing false.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object HideFlagView : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.setFlagVisible(false)
    }
}
