/*
 * Shows the view's error dialog when no listable document type remains.
 */
package com.fenretia.wallet.risk.ui.kyc.address

internal object ShowNoDocuments : (MultiDocView) -> Unit {
    override fun invoke(view: MultiDocView) {
        view.showErrorDialog()
    }
}
