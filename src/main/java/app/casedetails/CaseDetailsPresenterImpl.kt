/*
 * Forwards a details model to the attached view through the base presenter's applyOnView.
 */
package app.casedetails

import actions.MessageDetailsUiModel as MessageDetails
import app.auth3.ModelProvider as PresenterFacade
import com.fenretia.wallet.base.ui.BasePresenter

class CaseDetailsPresenterImpl(presenterFacade: PresenterFacade) :
    BasePresenter<CaseDetailsView>(presenterFacade),
    CaseDetailsPresenter2 {

    override fun presentDetails(item: MessageDetails) {
        // Inside this block, this is the view receiver, not the presenter.
        applyOnView {
            renderDetails(item, this)
        }
    }

    private fun renderDetails(details: MessageDetails, view: CaseDetailsView) {
        view.showDetails(details)
    }

}
