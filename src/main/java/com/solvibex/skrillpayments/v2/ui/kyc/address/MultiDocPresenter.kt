/*
 * Turns a document choice into a view call: selectDocument wraps the id in a SelectDocumentAction
 * and hands it to withView, and that action passes the id to onDocumentSelected.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.address

import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.v2.ui.BasePresenter

class MultiDocPresenter(tracker: Tracker) : BasePresenter<MultiDocView>(tracker), MultiDocContract {

    override fun selectDocument(selectedDocId: String) {
        withView(SelectDocumentAction(selectedDocId))
    }

    private class SelectDocumentAction(private val selectedDocId: String) : (MultiDocView) -> Unit {
        override fun invoke(view: MultiDocView) {
            view.onDocumentSelected(selectedDocId)
        }
    }
}
