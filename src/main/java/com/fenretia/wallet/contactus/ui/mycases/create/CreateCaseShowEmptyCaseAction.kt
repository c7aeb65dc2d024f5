package com.fenretia.wallet.contactus.ui.mycases.create

import caseui.CaseUiState

internal object CreateCaseShowEmptyCaseAction : (CreateCaseView) -> Unit {

    /**
     * A new default state is built on each invoke, never shared.
     */
    override fun invoke(view: CreateCaseView) {
        // All fields of the state take their default values
        view.setCaseState(CaseUiState())
    }
}
