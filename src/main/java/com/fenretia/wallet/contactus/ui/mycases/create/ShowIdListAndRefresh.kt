/*
 * Sets the view's selected ids to the given list, then asks the view to refresh its list.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal class ShowIdListAndRefresh(private val ids: List<Int>) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        view.setSelectedIds(ids)
        view.refreshList()
    }
}
