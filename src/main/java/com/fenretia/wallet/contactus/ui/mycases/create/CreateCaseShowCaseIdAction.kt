/*
 * Keeps a CaseSummary and, on invoke, passes only the value from its caseId() to showCaseId.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import casemodel.CaseSummary

internal class CreateCaseShowCaseIdAction(
    private val summary: CaseSummary,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showCaseId(summary.caseId())
    }
}
