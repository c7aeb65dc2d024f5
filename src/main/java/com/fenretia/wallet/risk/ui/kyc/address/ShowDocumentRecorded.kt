/*
 * Reports the document's ixrerexDocumentId to the view as chosen; applied once its info dialog is
 * cancelled.
 */
package com.fenretia.wallet.risk.ui.kyc.address

import kyc3.KycDocumentType as KycDocument

internal class ShowDocumentRecorded(private val document: KycDocument) : (MultiDocView) -> Unit {
    override fun invoke(view: MultiDocView) {
        view.onDocumentChosen(document.ixrerexDocumentId)
    }
}
