/*
 * Drives the crypto academy step for a view that implements RegulatoryConfirmView. init reports a
 * challenge request for the CRYPTO_ACADEMY step. showIntro tracks the redirect and asks the view
 * to open the confirmation. hideIntro shows progress first, then in a launched block saves the
 * step as complete under FCA_FINPROM, records the submission and tells the view to hide progress
 * and finish. The private extensions only map presenter intents onto view calls.
 */
package com.fenretia.wallet.crypto.ui.regulatory

import app.mvp.MvpPresenter
import app.auth3.ModelProvider
import app.compliance.ComplianceStep
import app.compliance.RegulationType
import app.crypto.interactor.ChallengeEventTracker
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.crypto.domain.repository.CryptoRegulatoryRepository

interface CryptoAcademyPresenter: MvpPresenter<RegulatoryFlowView> {
    fun showLoading()
    fun showError()
}

internal class CryptoAcademyPresenterImpl(
    presenterFacade: ModelProvider,
    private val regulatoryRepository: CryptoRegulatoryRepository,
    private val regulatoryUsageEventInteractor: ChallengeEventTracker
) : BasePresenter<RegulatoryConfirmView>(presenterFacade), RegulatoryStartView {

    override fun init() {
        regulatoryUsageEventInteractor.submitChallengeRequest(
            complianceStep = ComplianceStep.CRYPTO_ACADEMY
        )
    }

    override fun showIntro() {
        regulatoryUsageEventInteractor.trackCryptoAcademyRedirect()
        applyOnView { completeView() }
    }

    override fun hideIntro() {
        // Progress is shown before the launch so that it is visible for the whole request.
        applyOnView { closeView() }
        // If submitCompleteStep throws, the two lines after it in this block do not run, so the
        // view is neither dismissed nor finished.
        launchWithErrorHandling {
            regulatoryRepository.submitCompleteStep(RegulationType.FCA_FINPROM, ComplianceStep.CRYPTO_ACADEMY)
            regulatoryUsageEventInteractor.submitChallengeSubmitted()
            applyOnView { dismissProgress() }
        }
    }

    private fun RegulatoryConfirmView.completeView() {
        showConfirmation()
    }

    private fun RegulatoryConfirmView.closeView() {
        showProgress()
    }

    /**
     * hideProgress runs before finishFlow, and both go to the same view instance.
     */
    private fun RegulatoryConfirmView.dismissProgress() {
        hideProgress()
        finishFlow()
    }
}
