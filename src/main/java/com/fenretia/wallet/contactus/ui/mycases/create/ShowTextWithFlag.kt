/*
 * Shows the stored text on the view, then sets the flag's visibility from the stored boolean.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class ShowTextWithFlag(
    private val text: String,
    private val flag: Boolean
) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.showText(text)
        view.setFlagVisible(flag)
    }
}
