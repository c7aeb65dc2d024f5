/*
 * Presenter contract for the case details view, fed one details model.
 */
package app.casedetails

import actions.MessageDetailsUiModel as MessageDetails
import app.mvp.MvpPresenter

interface CaseDetailsPresenter2 : MvpPresenter<CaseDetailsView> {
    fun presentDetails(item: MessageDetails)
}
