/*
 * Presents the address restriction screen on top of a documents presenter base class. Submitting
 * documents opens the restrictions dialog, while confirm and back both go to a shared back-press
 * processor. That processor's exitFlow, collected from onCreate, decides the outcome.
 * checkIfComplianceNeeded loads the KYC status in the presenter scope and hands it to
 * handleKycStatus, which updates the loading state.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import app.auth3.ModelProvider
import userprofile.UserProfileSharedApi
import com.fenretia.wallet.risk.domain.repository.KycRepository
import com.fenretia.wallet.risk.ui.jumiobase.BaseIxrerexDocumentsPresenter
import com.fenretia.wallet.utils.BackPressProcessor
import kotlinx.coroutines.flow.onEach
import androidx.lifecycle.LifecycleOwner
import kyc2.KycConfiguration
import kyc3.KycStatus
import kyc4.ComplianceDetailsChecker
import session.SessionStorage

class AddressRestrictionPresenter(
    kycRepository: KycRepository,
    sessionStorage: SessionStorage,
    userProfileSharedApi: UserProfileSharedApi,
    presenterFacade: ModelProvider,
    private val onBackPressedProcessor: BackPressProcessor,
    private val complianceDetailsHelper: ComplianceDetailsChecker
) : BaseIxrerexDocumentsPresenter<RestrictionsViewContract>(
    kycRepository,
    sessionStorage,
    userProfileSharedApi,
    presenterFacade
), RestrictionsPresenterContract {

    /**
     * Cancelling the Ixrerex flow leaves the screen as it is.
     */
    override fun onIxrerexCancelled() = Unit

    override fun onDocumentsSubmitted() {
        applyOnView {
            showRestrictionsDialog()
        }
    }

    override fun onConfirmClicked() {
        onBackPressedProcessor.onBackPressed()
    }

    override fun onBackPressed() {
        onBackPressedProcessor.onBackPressed()
    }

    override fun checkIfComplianceNeeded() {
        applyOnView { showProgress() }
        launchInScope {
            // The !! turns a null status into an exception, so runCatching sends it to handleError
            // the same way as a failed request.
            runCatching { kycRepository.getKycStatus()!! }
                .onSuccess { handleKycStatus(it) }
                .onFailure { handleError(it) }
        }
    }

    private fun handleKycStatus(kycStatus: KycStatus) {
        if (complianceDetailsHelper.isComplianceRequired(KycConfiguration(kycStatus))) {
            applyOnView { showLoadingIndicator() }
        }
        // Progress is hidden whether or not compliance is required, after the loading indicator
        // may already have been shown.
        applyOnView { hideProgress() }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each value from the processor's exit flow settles how a confirm or back press ends: true
        // closes the view, false shows an error message.
        collectFlow(onBackPressedProcessor.exitFlow.onEach { isConfirmed ->
            if (isConfirmed) {
                applyOnView { close() }
            } else {
                applyOnView { showErrorMessage() }
            }
        })
    }
}
