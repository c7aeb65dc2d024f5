/*
 * Stateless action object that asks the given view to show its default state.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseShowDefaultStateAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showDefaultState()
    }
}
