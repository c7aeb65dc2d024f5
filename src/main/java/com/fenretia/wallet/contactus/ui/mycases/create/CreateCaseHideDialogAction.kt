/*
 * Stateless action object; invoking it tells the passed view to hide its dialog.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseHideDialogAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.hideDialog()
    }
}
