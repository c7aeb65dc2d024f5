/*
 * Passes the stored category number to showCategory, then calls updateFormState after it, in that
 * order.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class CreateCaseShowCategoryAction(
    private val category: Int,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showCategory(category)
        view.updateFormState()
    }
}
