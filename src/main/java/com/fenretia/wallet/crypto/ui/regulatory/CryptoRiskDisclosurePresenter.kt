/*
 * Drives the crypto risk disclosure screen from loading to completion. init shows progress,
 * reports a challenge request for RISK_DISCLOSURE, then shows the user's first name. showReview
 * opens the trading risk statement. hideReview keeps progress visible while it submits the
 * completed FCA_FINPROM step, reports the challenge as submitted, and only then ends the flow.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.auth3.ModelProvider
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.crypto.interactor.ChallengeEventTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository
import legal.CryptoDocumentType
import legal.LegalDisclosure
import session.SessionStorage

class CryptoRiskDisclosurePresenter internal constructor(
    private val sessionStorage: SessionStorage,
    private val regulatoryRepository: CryptoRegulatoryRepository,
    private val regulatoryUsageEventInteractor: ChallengeEventTracker,
    presenterFacade: ModelProvider
) : BasePresenter<RiskDisclosureView>(presenterFacade), CryptoRiskDisclosureContract {

    override fun init() {
        applyOnView { showLoading() }
        regulatoryUsageEventInteractor.submitChallengeRequest(
            complianceStep = ComplianceStep.RISK_DISCLOSURE
        )
        launch {
            // If the customer, profile or first name is missing, the name becomes an empty string,
            // so progress is still hidden and the view still gets a value.
            val userName = sessionStorage.customer?.profile?.firstName ?: ""
            applyOnView { showUserNameAndHideProgress(userName) }
        }
    }

    override fun showReview() {
        applyOnView { openTradingRiskStatement() }
    }

    override fun hideReview() {
        applyOnView { closeView() }
        // These steps run in order. If submitCompleteStep throws, the submitted event and
        // finishFlow are skipped, and the error goes to launchWithErrorHandling.
        launchWithErrorHandling {
            regulatoryRepository.submitCompleteStep(RegulationType.FCA_FINPROM, ComplianceStep.RISK_DISCLOSURE)
            regulatoryUsageEventInteractor.submitChallengeSubmitted()
            applyOnView { completeFlow() }
        }
    }

    private fun RiskDisclosureView.showUserNameAndHideProgress(userName: String) {
        hideProgress()
        showUserName(userName)
    }

    private fun RiskDisclosureView.showLoading() {
        showProgress()
    }

    /**
     * This only shows progress. The view stays open until completeFlow calls finishFlow.
     */
    private fun RiskDisclosureView.closeView() {
        showProgress()
    }

    private fun RiskDisclosureView.openTradingRiskStatement() {
        openDocument(LegalDisclosure.CryptoDisclosure(CryptoDocumentType.TRADING_RISK_STATEMENT))
    }

    private fun RiskDisclosureView.completeFlow() {
        hideProgress()
        finishFlow()
    }
}
