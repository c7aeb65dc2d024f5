package com.fenretia.wallet.helpcenter.ui.mycases

import app.auth3.ProgressErrorView
import app.cases.model.MyCasesUiModel as CasesUiModel

/**
 * View interface for the message us screen listing the user's cases.
 */
interface MessageUsView : ProgressErrorView {

    fun showMyCases(myCases: CasesUiModel)

    fun showWaitingBanner()

    fun openCaseDetails(id: String, category: String)

    fun hideWaitingBanner()

    fun openCreateCase()

    /**
     * Called instead of showMyCases when the repository returns no cases.
     */
    fun showEmptyState()

    fun openCaseStatusDescriptions()
}
