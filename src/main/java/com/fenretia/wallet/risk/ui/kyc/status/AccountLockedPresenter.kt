/*
 * Drives the locked-account screen: each AccountLockedContract.State is rendered as a dialog model
 * from accountLockedUiMapper plus one view call, and a matching resolution string is tracked for
 * analytics. User taps and results from the KYC SDK, regulatory, restriction and verification
 * flows come back through the Presenter methods. Those methods re-fetch KYC status or restrictions
 * and close the view once the lock no longer applies. Background work runs through BasePresenter's
 * launch or launchWithErrorHandling, and every view change goes through runOnView. A fetch usually
 * shows the loading view first, and only some outcomes close it again. onCreate must run first so
 * back-press results from onBackPressedProcessor reach the view.
 */
package com.fenretia.wallet.risk.ui.kyc.status

import android.app.Activity
import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LifecycleOwner
import account.currency.AccountItemMapper as BalanceUiModelMapper
import com.fenretia.wallet.analytics.AnalyticsTrackerEvent
import com.fenretia.wallet.analytics.trackEvent as trackSimpleEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.kyc.model.KycActivityResult
import com.fenretia.wallet.risk.api.kyc.model.KycSessionRequest
import com.fenretia.wallet.utils.BackPressProcessor
import compliance.ComplianceAction
import app.crypto.shared.DataSource as CryptoSharedApi
import app.crypto3.TaxIdState
import kotlinx.coroutines.flow.onEach
import kyc3.KycStatus
import kyc.KycRepository2 as KycSharedApi
import kyc.KycRules as KycStatusHelper
import app.kyc2.KycResult
import app.kyc2.KycSdkInput
import app.auth.SessionFlowManager as LogoutSharedApi
import dialog.content.DialogTextProvider as AccountLockedUiMapper
import app.auth3.ModelProvider as PresenterFacade
import app.risk.repository.KycSessionRepository as KycSdkRepository
import app.risk.repository.RestrictionsRepository
import app.kyc.model.RestrictionData
import session.SessionStorage
import session.WalletAccountSource as WalletAccountRepository

/**
 * presenterFacade is passed straight to BasePresenter and is not kept; every other dependency is
 * held as a private field for the handlers below.
 */
class AccountLockedPresenter(
    presenterFacade: PresenterFacade,
    private val onBackPressedProcessor: BackPressProcessor,
    private val kycSharedApi: KycSharedApi,
    private val logoutSharedApi: LogoutSharedApi,
    private val walletAccountRepository: WalletAccountRepository,
    private val balanceUiModelMapper: BalanceUiModelMapper,
    private val kycStatusHelper: KycStatusHelper,
    private val restrictionsRepository: RestrictionsRepository,
    private val accountLockedUiMapper: AccountLockedUiMapper,
    private val sessionStorage: SessionStorage,
    private val cryptoSharedApi: CryptoSharedApi,
    private val kycSdkRepository: KycSdkRepository
) : BasePresenter<AccountLockedContract.View>(presenterFacade), AccountLockedContract.Presenter {

    /**
     * Constants used as analytics values: LOCKED_ACCOUNT_SCREEN_EVENT is the event name,
     * RESOLUTION_EVENT_KEY its parameter key, and the rest are the resolution values produced by
     * getResolution. KYC_LOCKED_START_VERIFICATION is the event sent from onVerifyNowClicked.
     */
    companion object {
        @VisibleForTesting
        const val LOCKED_ACCOUNT_SCREEN_EVENT = "locked_account_screen"
        @VisibleForTesting
        const val RESOLUTION_EVENT_KEY = "resolution"
        @VisibleForTesting
        const val KYC_LOCKED_START_VERIFICATION = "account_locked_verify_now_tap"
        @VisibleForTesting
        const val KYC = "KYC"
        @VisibleForTesting
        const val CONTACT_SUPPORT = "CONTACT_SUPPORT"
        @VisibleForTesting
        const val WEB_LOGIN = "WEB_LOGIN"
        @VisibleForTesting
        const val SUBMIT_ID = "SUBMIT_ID"
        @VisibleForTesting
        const val SUBMIT_ID_PASSPORT = "SUBMIT_ID_PASSPORT_VERIFICATION"
        @VisibleForTesting
        const val SUBMIT_ID_IDENTITY_CARD = "SUBMIT_ID_IDENTITY_CARD_VERIFICATION"
        @VisibleForTesting
        const val SUBMIT_ID_DRIVING_LICENSE = "SUBMIT_ID_DRIVING_LICENSE_VERIFICATION"
        @VisibleForTesting
        const val SUBMIT_ID_RESIDENCE_PERMIT = "SUBMIT_ID_RESIDENCE_PERMIT_VERIFICATION"
        @VisibleForTesting
        const val SUBMIT_ID_FACE = "SUBMIT_ID_FACE_VERIFICATION"
        @VisibleForTesting
        const val US_INCREASE_ACCOUNT_LIMITS = "US_INCREASE_ACCOUNT_LIMITS"
        @VisibleForTesting
        const val SSN_ATTESTATION = "SSN_ATTESTATION"
        @VisibleForTesting
        const val PROVIDE_MORE_INFO = "PROVIDE_MORE_INFO"
        @VisibleForTesting
        const val RE_KYC = "RE_KYC"
        @VisibleForTesting
        const val EDD_CASE = "EDD_CASE"
        @VisibleForTesting
        const val EDD_CASE_PENDING = "EDD_CASE_PENDING"
        @VisibleForTesting
        const val SUBMIT_ID_HOLDING = "SUBMIT_ID_HOLDING"
        @VisibleForTesting
        const val BIOMETRIC_REVERIFICATION = "BIOMETRIC_REVERIFICATION"
    }

    override fun onBackPressed() {
        // Only forwards the press; the processor answers later through exitFlow, which onCreate
        // collects.
        onBackPressedProcessor.onBackPressed()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each emission decides the outcome of a back press: true closes the screen, and false
        // re-enables the view through enableViewOnUnlocked.
        onBackPressedProcessor.exitFlow.onEach { isExitVisible ->
            if (isExitVisible) {
                runOnView { it.close() }
            } else {
                runOnView { it.enableViewOnUnlocked() }
            }
        }.collectInPresenterScope()
    }

    override fun showState(state: AccountLockedContract.State) {
        // The when is exhaustive over the states, so a new state must be added here and in
        // getResolution. STATE_KYC_CONTACT_SUPPORT and STATE_CONTACT_SUPPORT render the same
        // screen, but getResolution reports them as KYC and CONTACT_SUPPORT.
        when (state) {
            AccountLockedContract.State.STATE_KYC_VERIFY_NOW -> showKycVerifyNowState()
            AccountLockedContract.State.STATE_KYC_CONTACT_SUPPORT,
            AccountLockedContract.State.STATE_CONTACT_SUPPORT -> showContactSupportState()
            AccountLockedContract.State.STATE_KYC_PENDING -> showKycPendingState()
            AccountLockedContract.State.STATE_WEB_LOGIN -> showWebLoginState()
            AccountLockedContract.State.STATE_SUBMIT_ID -> showSubmitIdState()
            AccountLockedContract.State.STATE_SUBMIT_ID_PASSPORT -> showPassportState()
            AccountLockedContract.State.STATE_SUBMIT_ID_IDENTITY_CARD -> showIdentityCardState()
            AccountLockedContract.State.STATE_SUBMIT_ID_DRIVING_LICENSE -> showDrivingLicenseState()
            AccountLockedContract.State.STATE_SUBMIT_ID_RESIDENCE_PERMIT -> showResidencePermitState()
            AccountLockedContract.State.STATE_SUBMIT_ID_AND_FACE -> showFaceVerificationState()
            AccountLockedContract.State.STATE_US_INCREASE_ACCOUNT_LIMIT -> showUsIncreaseLimitState()
            AccountLockedContract.State.STATE_ATTEST_SSN -> showAttestSsnState()
            AccountLockedContract.State.STATE_PROVIDE_MORE_INFO -> showProvideMoreInfoState()
            AccountLockedContract.State.STATE_EDD_CASE -> showEddCaseState()
            AccountLockedContract.State.STATE_EDD_CASE_PENDING -> showEddCasePendingState()
            AccountLockedContract.State.STATE_SUBMIT_ID_HOLDING -> showSubmitIdHoldingState()
            AccountLockedContract.State.STATE_BIOMETRIC_VERIFICATION -> showBiometricState()
            AccountLockedContract.State.STATE_RE_KYC -> showReKycState()
        }
    }

    private fun showKycVerifyNowState() {
        // Every show*State helper first applies its dialog model, then calls the view method that
        // switches the visible layout.
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getLoginDialog())
            it.showKycVerify()
        }
    }

    private fun showKycPendingState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getCallbackDialog())
            it.showKycPending()
        }
    }

    private fun showContactSupportState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getDocumentListDialog())
            it.showContactSupport()
        }
    }

    private fun showWebLoginState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getRegistrationDialog())
            it.showWebLogin()
        }
    }

    private fun showSubmitIdHoldingState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getBlockedDialog())
            it.showSubmitIdHolding()
        }
    }

    /**
     * The five ID states differ only in the IdType handed to getIdTypeDialog; all of them end in
     * showVerifyId.
     */
    private fun showSubmitIdState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getIdTypeDialog(AccountLockedUiMapper.IdType.ID))
            it.showVerifyId()
        }
    }

    private fun showPassportState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getIdTypeDialog(AccountLockedUiMapper.IdType.ID_PASSPORT))
            it.showVerifyId()
        }
    }

    private fun showIdentityCardState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getIdTypeDialog(AccountLockedUiMapper.IdType.ID_IDENTITY_CARD))
            it.showVerifyId()
        }
    }

    private fun showDrivingLicenseState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getIdTypeDialog(AccountLockedUiMapper.IdType.ID_DRIVING_LICENSE))
            it.showVerifyId()
        }
    }

    private fun showResidencePermitState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getIdTypeDialog(AccountLockedUiMapper.IdType.ID_RESIDENCE_PERMIT))
            it.showVerifyId()
        }
    }

    private fun showFaceVerificationState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getFraudDialog())
            it.showFaceVerification()
        }
    }

    private fun showUsIncreaseLimitState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getLimitDialog())
            it.showUsIncreaseLimit()
        }
    }

    private fun showAttestSsnState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getSecurityDialog())
            it.showAttestSsn()
        }
    }

    private fun showProvideMoreInfoState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getVerificationDialog())
            it.showProvideMoreInfo()
        }
    }

    private fun showEddCaseState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getSupportDialog())
            it.showEddCase()
        }
    }

    /**
     * Uses the same view call as showEddCaseState, so only the dialog model tells EDD_CASE and
     * EDD_CASE_PENDING apart on screen.
     */
    private fun showEddCasePendingState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getPaymentDialog())
            it.showEddCase()
        }
    }

    /**
     * Reuses the showSubmitIdHolding layout with a different dialog model, so the biometric state
     * and STATE_SUBMIT_ID_HOLDING share one view.
     */
    private fun showBiometricState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getContactDialog())
            it.showSubmitIdHolding()
        }
    }

    private fun showReKycState() {
        runOnView {
            it.applyUiModel(accountLockedUiMapper.getAccountDialog())
            it.showReKyc()
        }
    }

    override fun onSupportClicked() {
        runOnView { it.afterCallReturn() }
    }

    override fun onCallClicked() {
        runOnView { it.afterRequestSsn() }
    }

    override fun onFaqClicked() {
        runOnView { it.navigateToSupport() }
    }

    override fun onReturnFromUsLimits() {
        // The loading view is shown before the coroutine starts. It is closed only after
        // loadRestrictions returns, so a failed load leaves closing it to launchWithErrorHandling.
        runOnView { it.showLoadingView() }
        launchWithErrorHandling {
            val restrictionsResponse = restrictionsRepository.loadRestrictions()
            runOnView { it.closeLoadingView() }
            // The screen stays open only while the resolution is still INCREASE_ACCOUNT_LIMITS;
            // any other resolution means the limit step is done and the view closes.
            if (restrictionsResponse.resolution != ComplianceAction.INCREASE_ACCOUNT_LIMITS) {
                runOnView { it.closeView() }
            }
        }
    }

    override fun onKycActivityResult(result: KycActivityResult) {
        // InProgress switches to the pending layout and NetverifyError dismisses the view.
        // Completed, Failed and Canceled change nothing here, unlike onKycResult.
        if (result == KycActivityResult.InProgress) {
            runOnView { it.applyKycPendingState() }
            showState(AccountLockedContract.State.STATE_KYC_PENDING)
        } else if (result == KycActivityResult.NetverifyError) {
            runOnView { it.dismissView() }
        }
    }

    override fun onReverifyClicked() {
        // Asks for a fresh session with the re_kyc request, while launchKycSdk reuses the current
        // one. The loading view is closed only on success; on failure handleError takes over.
        launch {
            runOnView { it.showLoadingView() }
            runCatching {
                kycSdkRepository.createKycSession(KycSessionRequest("re_kyc"))
            }.onSuccess { response ->
                runOnView {
                    it.closeLoadingView()
                    it.launchKycSdk(KycSdkInput(response.sessionId, response.secureCodeHash))
                }
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun onReturnClicked() {
        runOnView { it.afterModalDismissed() }
    }

    override fun onConfirmLogoutClicked(context: Context) {
        launchWithErrorHandling {
            // endAuthenticatedSession is reached only after syncState returns. A failure there
            // skips it and goes to launchWithErrorHandling.
            logoutSharedApi.syncState()
            runOnView { it.endAuthenticatedSession() }
        }
    }

    override fun onLogoutClicked() {
        // release and reset are the two possible endings of the logout prompt, confirmed here and
        // dismissed in onLogoutDismissed.
        logoutSharedApi.release()
        runOnView { it.completeLogoutFlow() }
    }

    override fun onLogoutDismissed() {
        logoutSharedApi.reset()
    }

    override fun onVerificationResult(resultCode: Int) {
        // Only RESULT_OK closes the screen; a canceled or failed verification leaves the lock in
        // place.
        if (resultCode == Activity.RESULT_OK) {
            runOnView { it.closeView() }
        }
    }

    override fun onRestrictionFlowFinished(isSuccessful: Boolean) {
        // Same rule as onVerificationResult: only a successful restriction flow unlocks the
        // screen.
        if (isSuccessful) {
            runOnView { it.closeView() }
        }
    }

    override fun onVerifyNowClicked(kycStatus: KycStatus?) {
        // A null status shows nothing and sends no event; it is only logged, so the user stays on
        // the current layout.
        if (kycStatus != null) {
            runOnView { view ->
                view.startKycStuff(kycStatus)
            }
            analyticsTracker().trackSimpleEvent(KYC_LOCKED_START_VERIFICATION)
        } else {
            analyticsTracker().log("Kyc status should not be null on Kyc restricted screen.")
        }
    }

    override fun onCaseIdClicked(caseId: String) {
        runOnView {
            it.copyCaseId(caseId)
        }
    }

    override fun onWalletAccountsNeeded() {
        // Fetch, then map, then show; if the fetch fails, no accounts are set and
        // launchWithErrorHandling receives the error.
        launchWithErrorHandling {
            val walletAccounts = walletAccountRepository.fetchWalletAccounts()
            val accountItems = balanceUiModelMapper.toAccountItems(walletAccounts)
            runOnView { it.setWalletAccounts(accountItems) }
        }
    }

    override fun onRegulatoryResult(result: KycResult) {
        // Both Completed and Canceled re-check restrictions, so the screen closes whenever the
        // server no longer reports an active restriction. Only Failure shows an error.
        when (result) {
            KycResult.Completed,
            KycResult.Canceled -> evaluateRestrictionState()
            is KycResult.Failure -> runOnView { it.showRegulatoryFailure() }
        }
    }

    override fun onUrlClicked(url: String) {
        runOnView { it.navigateToInAppBrowser(url) }
    }

    override fun onKycResult(result: KycActivityResult) {
        // The three result cases that may have changed the status re-fetch it through
        // getAndHandleKycStatus; Canceled keeps the screen exactly as it is.
        when (result) {
            KycActivityResult.InProgress,
            KycActivityResult.Completed,
            KycActivityResult.Failed -> getAndHandleKycStatus()
            KycActivityResult.NetverifyError -> runOnView { it.dismissView() }
            KycActivityResult.Canceled -> { /* No op */ }
        }
    }

    /**
     * Called only from onRestrictionResolved. It reuses the existing session from getKycSession
     * rather than creating one as onReverifyClicked does. Errors go to handleError and leave the
     * loading view as it is.
     */
    private fun launchKycSdk() {
        launch {
            runOnView { it.showLoadingView() }
            runCatching {
                kycSdkRepository.getKycSession()
            }.onSuccess { response ->
                runOnView { it.closeLoadingView() }
                runOnView { it.launchKycSdk(KycSdkInput(response.sessionId, response.secureCodeHash)) }
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun trackViewState(viewState: AccountLockedContract.State) {
        // For example, STATE_SUBMIT_ID_PASSPORT sends locked_account_screen with resolution set to
        // SUBMIT_ID_PASSPORT_VERIFICATION.
        analyticsTracker().trackEvent(
            AnalyticsTrackerEvent.Builder()
                .setEventName(LOCKED_ACCOUNT_SCREEN_EVENT)
                .addParameter(RESOLUTION_EVENT_KEY, viewState.getResolution())
                .build()
        )
    }

    private fun evaluateRestrictionState() {
        // The loading view is shown before launch. On success, handleRestrictions closes it as its
        // last step; on failure, handleError gets the error.
        runOnView { it.showLoadingView() }
        launch {
            runCatching {
                restrictionsRepository.loadRestrictions()
            }.onSuccess {
                handleRestrictions(it)
            }.onFailure {
                handleError(it)
            }
        }
    }

    override fun onRestrictionResolved() {
        // Branches on the ComplianceAction kept in sessionStorage.walletSummary. Any value not
        // listed, null included if the type allows it, logs an exception and changes nothing on
        // screen.
        when (sessionStorage.walletSummary) {
            ComplianceAction.BIOMETRIC_VERIFICATION,
            ComplianceAction.SUBMIT_AD_HOLDING -> launchKycSdk()
            ComplianceAction.PEP_DECLARATION,
            ComplianceAction.PEP_DECLARATION_OCCUPATION_SPOUSE,
            ComplianceAction.PEP_SANCTIONS_ALL_QUESTIONS,
            ComplianceAction.PEP_SANCTIONS_OCCUPATION_SPOUSE -> runOnView { it.navigateHome() }
            ComplianceAction.ADDITIONAL_COMPLIANCE_INFORMATION -> runOnView { it.startSetup() }
            // Shows its own loading view, then decides from the tax-id status fetched by
            // cryptoSharedApi.
            ComplianceAction.CRYPTO_REGULATORY_INFORMATION -> handleCryptoRegulatoryActions()
            else -> analyticsTracker().logException(
                IllegalStateException("Pep restriction is not present in session storage")
            )
        }
    }

    /**
     * Only LegacyTaxId is an expected result. Idle and Done throw through error() inside
     * launchWithErrorHandling, and the loading view is closed only in the LegacyTaxId branch.
     */
    private fun handleCryptoRegulatoryActions() {
        runOnView { it.showLoadingView() }
        launchWithErrorHandling {
            // result is bound in the when subject so that the LegacyTaxId branch can read
            // taxIdAction after the smart cast.
            when (val result = cryptoSharedApi.fetchStatus()) {
                TaxIdState.Idle,
                TaxIdState.Done ->
                    error("Unexpected required actions: $result")
                is TaxIdState.LegacyTaxId ->
                    runOnView { view ->
                        view.closeLoadingView()
                        view.applyTaxIdRequiredAction(result.taxIdAction)
                    }
            }
        }
    }

    override fun onKycStatusReceived(kycStatus: KycStatus?) {
        // Differs from onKycStatusRestricted only in passing false as the second argument to
        // showKycStatus.
        kycStatus?.let { status ->
            runOnView { it.showKycStatus(status, false) }
        } ?: "Kyc status should not be null on Kyc restricted screen.".also {
            analyticsTracker().logMessage(it)
        }
    }

    override fun onKycStatusRestricted(kycStatus: KycStatus?) {
        // Same null handling as onKycStatusReceived, but passes true to showKycStatus.
        kycStatus?.let { status ->
            runOnView { it.showKycStatus(status, true) }
        } ?: "Kyc status should not be null on Kyc restricted screen.".also {
            analyticsTracker().logMessage(it)
        }
    }

    private fun getAndHandleKycStatus() {
        // The loading view is shown first and closed again on every failure path below.
        runOnView { it.showLoadingView() }
        launch {
            runCatching {
                // A missing status is handled like a failed request.
                kycSharedApi.getKycStatus()!!
            }.onSuccess {
                handleKycStatus(it)
            }.onFailure {
                // A failed or missing status only hides the loader. handleError is not called, so
                // the user sees no error and the screen stays in its current state.
                runOnView { view -> view.closeLoadingView() }
            }
        }
    }

    private fun handleRestrictions(restrictionsResponse: RestrictionData) {
        // isDocInProgress is checked first, so an in-progress document shows the pending state
        // even if restrictions are still active. If restrictions are active and no document is in
        // progress, the layout stays unchanged.
        if (restrictionsResponse.isDocInProgress) {
            runOnView {
                it.applyKycPendingState()
                // showState itself calls runOnView, so the dialog model and pending layout are
                // applied from inside this view block.
                showState(AccountLockedContract.State.STATE_KYC_PENDING)
            }
        } else if (!restrictionsResponse.hasActiveRestrictions) {
            runOnView { it.closeView() }
        }
        // Runs after either branch, so the loader opened by evaluateRestrictionState always closes
        // once restrictions load.
        runOnView { it.closeLoadingView() }
    }

    private fun handleKycStatus(kycStatus: KycStatus) {
        // Checks run in order: approval wins over in-progress or rejected. Only the last branch
        // explicitly closes the loader.
        if (kycStatusHelper.isKycApproved(kycStatus)) {
            runOnView { it.closeView() }
        } else if (kycStatusHelper.isKycInProgress(kycStatus)
            || kycStatusHelper.isKycRejected(kycStatus)
        ) {
            // In-progress and rejected statuses both restart the KYC flow through startKycStuff
            // with the fetched status.
            runOnView { it.startKycStuff(kycStatus) }
        } else {
            runOnView {
                // Any other status is shown as pending. The order matters: applyKycPendingState
                // and showState set the layout, updateKycStatus fills it, and then the loader
                // closes.
                it.applyKycPendingState()
                showState(AccountLockedContract.State.STATE_KYC_PENDING)
                it.updateKycStatus(kycStatus)
                it.closeLoadingView()
            }
        }
    }

    /**
     * Maps each state to the resolution string tracked by trackViewState. The when is exhaustive,
     * so every new state needs a value here. For example, STATE_KYC_VERIFY_NOW, STATE_KYC_PENDING
     * and STATE_KYC_CONTACT_SUPPORT all report KYC.
     */
    private fun AccountLockedContract.State.getResolution(): String = when (this) {
        AccountLockedContract.State.STATE_KYC_VERIFY_NOW,
        AccountLockedContract.State.STATE_KYC_PENDING -> KYC
        AccountLockedContract.State.STATE_CONTACT_SUPPORT -> CONTACT_SUPPORT
        AccountLockedContract.State.STATE_WEB_LOGIN -> WEB_LOGIN
        AccountLockedContract.State.STATE_SUBMIT_ID -> SUBMIT_ID
        AccountLockedContract.State.STATE_SUBMIT_ID_PASSPORT -> SUBMIT_ID_PASSPORT
        AccountLockedContract.State.STATE_SUBMIT_ID_IDENTITY_CARD -> SUBMIT_ID_IDENTITY_CARD
        AccountLockedContract.State.STATE_SUBMIT_ID_DRIVING_LICENSE -> SUBMIT_ID_DRIVING_LICENSE
        AccountLockedContract.State.STATE_SUBMIT_ID_RESIDENCE_PERMIT -> SUBMIT_ID_RESIDENCE_PERMIT
        AccountLockedContract.State.STATE_SUBMIT_ID_AND_FACE -> SUBMIT_ID_FACE
        AccountLockedContract.State.STATE_US_INCREASE_ACCOUNT_LIMIT -> US_INCREASE_ACCOUNT_LIMITS
        AccountLockedContract.State.STATE_ATTEST_SSN -> SSN_ATTESTATION
        AccountLockedContract.State.STATE_RE_KYC -> RE_KYC
        AccountLockedContract.State.STATE_PROVIDE_MORE_INFO -> PROVIDE_MORE_INFO
        AccountLockedContract.State.STATE_EDD_CASE_PENDING -> EDD_CASE_PENDING
        AccountLockedContract.State.STATE_EDD_CASE -> EDD_CASE
        AccountLockedContract.State.STATE_SUBMIT_ID_HOLDING -> SUBMIT_ID_HOLDING
        AccountLockedContract.State.STATE_BIOMETRIC_VERIFICATION -> BIOMETRIC_REVERIFICATION
        AccountLockedContract.State.STATE_KYC_CONTACT_SUPPORT -> KYC
    }
}
