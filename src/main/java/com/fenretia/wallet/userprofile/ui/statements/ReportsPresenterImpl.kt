/*
 * Hands the report URL straight back to the attached view through runOnView, with no checks or
 * changes of its own.
 */
package com.fenretia.wallet.userprofile.ui.statements

import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter

internal class ReportsPresenterImpl(presenterFacade: ModelProvider) : BasePresenter<ReportsView>(presenterFacade), ReportsPresenter {

    override fun openReport(reportUrl: String) {
        runOnView {
            openReportUrl(reportUrl)
        }
    }
}
