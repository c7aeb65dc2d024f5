/*
 * Records that the user acknowledged a completed assessment and lets them leave the screen. init
 * submits the FCA_FINPROM ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT step through the repository in a
 * coroutine. onContinueClicked ends the flow on the view and does not wait for, or check, that
 * submission, so the user can leave whether or not it succeeded.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ModelProvider
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository

internal class CryptoAssessmentCompletedAcknowledgementPresenter(
    private val regulatoryRepository: CryptoRegulatoryRepository,
    presenterFacade: ModelProvider
) : BasePresenter<AcknowledgementView>(presenterFacade), AcknowledgementPresenterApi {

    override fun init() {
        launch {
            // Failures are ignored here.
            runCatching {
                regulatoryRepository.submitCompleteStep(
                    regulation = RegulationType.FCA_FINPROM,
                    step = ComplianceStep.ASSESSMENT_COMPLETED_ACKNOWLEDGEMENT,
                )
            }
        }
    }

    override fun onContinueClicked() {
        applyOnView { finishFlow() }
    }
}
