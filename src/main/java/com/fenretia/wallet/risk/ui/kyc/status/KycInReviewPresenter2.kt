/*
 * Drives the KYC in-review screen. In onCreate it subscribes to the back-press processor's
 * exitFlow for the presenter's lifetime and turns each emitted flag into a view update.
 * checkVerificationStatus either forces a fresh KYC status fetch or asks the view to refresh. The
 * fetch shows progress, hides it once the repository answers, and closes the view when the
 * evaluator reports approval. Every view call goes through applyOnView, using small private
 * extension functions.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import activityresult.isUsTerritory
import androidx.lifecycle.LifecycleOwner
import app.auth3.ModelProvider
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.utils.BackPressProcessor
import kotlinx.coroutines.flow.onEach
import kyc4.KycStatusEvaluator
import session.SessionStorage

internal class KycInReviewPresenter2(
    private val kycRepository: KycRepository,
    private val kycStatusHelper: KycStatusEvaluator,
    private val sessionStorage: SessionStorage,
    private val onBackPressedProcessor: BackPressProcessor,
    presenterFacade: ModelProvider
) : KycInReviewPresenter, BasePresenter<KycInReviewView>(presenterFacade) {

    override fun handleBack() {
        onBackPressedProcessor.onBackPressed()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // A true emission leads to closeAll and a false one to showError. Collection is tied to
        // the presenter scope, so nothing is observed before onCreate runs.
        onBackPressedProcessor.exitFlow.onEach { show ->
            if (show) {
                applyOnView { applyActiveState() }
            } else {
                applyOnView { applyInactiveState() }
            }
        }.collectInPresenterScope()
    }

    override fun checkVerificationStatus(shouldCheckVerificationStatus: Boolean) {
        // A customer whose stored phone number is not in US territory gets no action at all,
        // whatever the flag says.
        if (isUsTerritory(sessionStorage.getPhoneNumber())) {
            if (shouldCheckVerificationStatus) {
                checkKycStatus()
            } else {
                applyOnView { applyRefresh() }
            }
        }
    }

    private fun checkKycStatus() {
        applyOnView { applyShowStatus() }
        launchWithDefaultErrorHandling {
            // force = true asks the repository for a fresh status rather than a cached one. A null
            // result throws from the !! inside the launched block.
            val kycStatus = kycRepository.getKycStatus(force = true)!!
            applyOnView { applyHideStatus() }
            if (kycStatusHelper.isKycApproved(kycStatus)) {
                applyOnView { navigateNext() }
            }
        }
    }

    private fun KycInReviewView.applyShowStatus() = showProgress()

    private fun KycInReviewView.applyRefresh() = onReturnedFromBackground()

    private fun KycInReviewView.applyHideStatus() = hideProgress()

    private fun KycInReviewView.navigateNext() = close()

    private fun KycInReviewView.applyActiveState() = closeAll()

    private fun KycInReviewView.applyInactiveState() = showError()
}
