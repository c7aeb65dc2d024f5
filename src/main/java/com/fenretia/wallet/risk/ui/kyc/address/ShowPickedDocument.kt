/*
 * Sets the picked document name from a search result and enables Continue. The cast assumes a
 * Success result; onDocTypeSearchResult builds this command only in that case.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import com.fenretia.wallet.risk.api.search.model.SearchResult as ActivityResult2

internal class ShowPickedDocument(private val activityResult: ActivityResult2) : (MultiDocView) -> Unit {
    override fun invoke(view: MultiDocView) {
        view.apply {
            setDocType((activityResult as ActivityResult2.Success).stringsSearchResult.data)
            enableContinueButton()
        }
    }
}
