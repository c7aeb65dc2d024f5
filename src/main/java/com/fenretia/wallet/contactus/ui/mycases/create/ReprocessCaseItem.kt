/*
 * Stores a presenter and a case header, and each invocation forwards the header to updateRetryInfo
 * while leaving the view argument unused.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import cases.CaseHeaderModel

internal class ReprocessCaseItem(
    private val presenter: CreateCasePresenter,
    private val header: CaseHeaderModel
) : (CreateCaseView) -> Unit {
    override fun invoke(view: CreateCaseView) {
        presenter.updateRetryInfo(header)
    }
}
