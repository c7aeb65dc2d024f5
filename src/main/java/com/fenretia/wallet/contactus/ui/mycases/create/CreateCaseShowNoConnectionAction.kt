/*
 * Stateless action object that makes the passed view show its no-connection state.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseShowNoConnectionAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showNoConnection()
    }
}
