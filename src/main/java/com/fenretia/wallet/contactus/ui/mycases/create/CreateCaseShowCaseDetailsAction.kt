/*
 * Captures a CaseUiState at construction and hands it to the view's showCaseDetails whenever
 * invoked.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import caseui.CaseUiState

internal class CreateCaseShowCaseDetailsAction(
    private val state: CaseUiState,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showCaseDetails(state)
    }
}
