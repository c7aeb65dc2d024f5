/*
 * Drives the screen shown once a crypto assessment is completed. Done only closes the view.
 * Continue shows loading, then, in a coroutine, records acceptance of the assessment-completed
 * confirmation disclosure under the FCA_FINPROM framework through the repository, and after that
 * hides loading and lets the view proceed.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.base.ui.BasePresenter
import rh.RegulatoryRepository
import sh.RegulatoryDisclosureType
import sh.RegulatoryFramework
import app.auth3.ModelProvider as PresenterFacade
import zi.CryptoAssessmentCompletedActions
import zi.CryptoAssessmentCompletedView

class CryptoAssessmentCompletedPresenter(
    private val regulatoryRepository: RegulatoryRepository,
    presenterFacade: PresenterFacade
) : BasePresenter<CryptoAssessmentCompletedView>(presenterFacade), CryptoAssessmentCompletedActions {

    override fun onDoneClicked() {
        applyOnView { close() }
    }

    override fun onContinueClicked() {
        applyOnView {
            showLoading()
        }
        launchCoroutine {
            regulatoryRepository.acceptDisclosure(
                framework = RegulatoryFramework.FCA_FINPROM,
                disclosureType = RegulatoryDisclosureType.ASSESSMENT_COMPLETED_CONFIRMATION
            )
            // hideLoading and proceed run only after acceptDisclosure returns, so the user moves
            // on only once the acceptance call has finished.
            applyOnView {
                hideLoading()
                proceed()
            }
        }
    }
}
