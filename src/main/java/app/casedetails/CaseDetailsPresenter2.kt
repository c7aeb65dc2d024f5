package app.casedetails

import actions.MessageDetails
import app.mvp.MvpPresenter

interface CaseDetailsPresenter2 : MvpPresenter<CaseDetailsView> {
    /**
     * The implementation forwards item unchanged to CaseDetailsView.showDetails.
     */
    fun presentDetails(item: MessageDetails)
}
