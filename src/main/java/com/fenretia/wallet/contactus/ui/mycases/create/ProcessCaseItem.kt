/*
 * Holds a presenter and a case header, and each invocation passes that header to the presenter's
 * retry-info update without using the view argument.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import cases.CaseHeaderModel

internal class ProcessCaseItem(
    private val presenter: CreateCasePresenter,
    private val header: CaseHeaderModel
) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        presenter.updateRetryInfo(header)
    }
}
