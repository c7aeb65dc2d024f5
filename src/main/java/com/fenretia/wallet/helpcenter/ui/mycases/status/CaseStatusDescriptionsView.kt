/*
 * View side of the status descriptions screen, receiving the items to display.
 */
package com.fenretia.wallet.helpcenter.ui.mycases.status

import app.cases.model.CaseStatusDescriptionUiModel
import app.auth3.ProgressErrorView

interface CaseStatusDescriptionsView: ProgressErrorView {
    fun showDescriptions(items: List<CaseStatusDescriptionUiModel>)
}
