/*
 * Opens the view's document type search over the given localized names.
 */
package com.fenretia.wallet.risk.ui.kyc.address

internal class ShowDocumentNames(private val names: List<String>) : (MultiDocView) -> Unit {
    override fun invoke(view: MultiDocView) {
        view.launchDocTypeSearch(names)
    }
}
