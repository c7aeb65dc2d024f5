/*
 * Reports the document's ixrerexDocumentId to the view as chosen; applied directly for types that
 * map to UNKNOWN.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import kyc3.KycDocumentType as KycDocument

internal class ShowSelectedDocument(private val document: KycDocument) : (MultiDocView) -> Unit {
    override fun invoke(view: MultiDocView) {
        view.onDocumentChosen(document.ixrerexDocumentId)
    }
}
