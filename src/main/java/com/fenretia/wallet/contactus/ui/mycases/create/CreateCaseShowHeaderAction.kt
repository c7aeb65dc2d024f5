/*
 * Holds a CaseHeaderModel from construction and passes it to showHeader on each invocation.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import casemodel.CaseHeaderModel

internal class CreateCaseShowHeaderAction(
    private val header: CaseHeaderModel,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showHeader(header)
    }
}
