/*
 * Presents the screen confirming that the crypto assessment is complete. Showing it tells the view
 * to start; continuing shows a loader, records the completed-confirmation step for FCA_FINPROM,
 * then hides the loader and ends the flow.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.auth3.ModelProvider

class CryptoAssessmentCompletedConfirmationPresenter constructor(
    private val regulatoryRepository: CryptoRegulatoryRepository,
    presenterFacade: ModelProvider
) : AssessmentPresenterApi, BasePresenter<CryptoRegulatoryView>(presenterFacade) {

    override fun showAssessment() {
        applyOnView { onStart2() }
    }

    override fun onContinueClicked() {
        applyOnView { showLoading() }
        launch {
            regulatoryRepository.submitCompleteStep(RegulationType.FCA_FINPROM, ComplianceStep.ASSESSMENT_COMPLETED_CONFIRMATION)

            // Runs only after the submit call returns, so if that call throws, the loader stays
            // and the flow does not finish.
            applyOnView {
                hideLoading()
                finishFlow()
            }
        }
    }
}
