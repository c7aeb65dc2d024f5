/*
 * Passes the count given at construction to the view's showCount each time it is invoked.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class CreateCaseShowCountAction(
    private val count: Int,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showCount(count)
    }
}
