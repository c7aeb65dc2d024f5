/*
 * View contract that shows one details model and extends ProgressErrorView.
 */
package app.casedetails

import actions.MessageDetailsUiModel as MessageDetails
import app.auth3.ProgressErrorView

interface CaseDetailsView : ProgressErrorView {
    fun showDetails(details: MessageDetails)
}
