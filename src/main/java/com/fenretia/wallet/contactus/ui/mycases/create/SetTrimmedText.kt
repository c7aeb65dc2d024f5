/*
 * Passes the stored text through j() to the view, and a null text reaches the view as null.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class SetTrimmedText(private val text: String?) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.setTrimmedText(text?.j())
    }
}
