/*
 * Drives a screen that shows the user's verification status, a feature list and a gambling block
 * toggle, and starts identity verification. onResume loads verification data and then block status
 * into the view. loadVerificationState either fetches a fresh KYC status for a first verification
 * or creates an SDK session for re-verification, and handleKycSdkResult reacts to what the SDK
 * returns. The block toggle is a two-step flow: onGamblingBlockToggled opens an enable or disable
 * dialog, and the confirm and cancel methods then push the matching block UI model. All view
 * updates go through applyOnView, and asynchronous work runs inside launchCoroutine, both from the
 * base presenter.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.verification.VerificationAndFeaturesBottomSheetUiModel
import app.auth3.ModelProvider as PresenterFacade
import app.risk.ui.GamblingBlockStatusMapper
import app.kyc.ui.KycContentMapper
import app.kyc2.KycResult
import app.kyc2.KycSdkInput
import riskstatus.VerificationState as KycState
import app.risk.repository.GamblingBlockRepository
import app.risk.repository.KycSessionRepository
import app.resources3.ResourceIds
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.kyc.model.KycSessionRequest
import com.fenretia.wallet.risk.domain.repository.KycRepository

/**
 * kycRepository supplies both the feature list and the KYC status, while kycSdkRepository only
 * creates sessions for the re-verification flow.
 */
internal class VerificationAndFeaturesPresenter(
    presenterFacade: PresenterFacade,
    private val resources: Resources,
    private val kycRepository: KycRepository,
    private val verificationAndFeaturesMapper: KycContentMapper,
    private val gamblingBlockUiMapper: GamblingBlockStatusMapper,
    private val gamblingBlockRepository: GamblingBlockRepository,
    private val kycSdkRepository: KycSessionRepository,
) : BasePresenter<VerificationAndFeaturesView>(presenterFacade), VerificationAndFeaturesContract {

    /**
     * Only NOT_VERIFIED and KYC_REVERIFICATION_REQUIRED start a flow. Every other state, including
     * null, shows the general error and logs an exception.
     */
    override fun loadVerificationState(state: KycState?) {
        when (state) {
            KycState.NOT_VERIFIED -> startKyc()
            KycState.KYC_REVERIFICATION_REQUIRED -> startReKyc()
            KycState.IN_PROGRESS,
            KycState.KYC_REVERIFICATION_IN_PROGRESS,
            KycState.VERIFIED,
            KycState.UNKNOWN,
            null -> handleInvalidKycState()
        }
    }

    override fun handleKycSdkResult(result: KycResult) {
        when (result) {
            // Cancel and completion leave the view as it is. Only a failure shows the general error.
            KycResult.Canceled, KycResult.Completed -> return
            is KycResult.Failure -> applyOnView(VerificationAndFeaturesView::showGeneralError)
        }
    }

    override fun onResume() {
        applyOnView(VerificationAndFeaturesView::showProgress)

        // The features and verification state are pushed to the view before the block status is
        // fetched, so they stay on screen even when the block fetch fails.
        launchCoroutine {
            val kycVerificationAndFeaturesResponse = kycRepository.getKycVerificationAndFeatures()
            val uiModel = verificationAndFeaturesMapper.mapResponse(kycVerificationAndFeaturesResponse)
            applyOnView {
                showFeatures(uiModel)
                // The verification state is mapped separately from the feature list, using the
                // state field of the same response.
                setVerificationState(verificationAndFeaturesMapper.mapVerificationState(kycVerificationAndFeaturesResponse.state))
            }

            // Only the gambling block fetch is wrapped. If it fails, the error is shown and the
            // code still reaches hideProgress below.
            runCatching {
                val gamblingBlockStatusResponse = gamblingBlockRepository.getGamblingBlockStatus()
                val blockedState = gamblingBlockUiMapper.toUiModel(gamblingBlockStatusResponse)
                applyOnView {
                    setGamblingBlockHours(gamblingBlockStatusResponse.blockedHours)
                    showVerificationContent(blockedState)
                }
            }
                .onFailure {
                    applyOnView(VerificationAndFeaturesView::showGeneralError)
                }
            applyOnView(VerificationAndFeaturesView::hideProgress)
        }
    }

    override fun onInfoClicked() {
        analyticsTracker.trackEvent(VERIFICATION_AND_FEATURES_INFO_CLICKED)

        // Each bullet is a bullet character followed by two spaces. The address section joins its
        // two bullets with a blank line, so it renders as two separated paragraphs.
        val verificationAndFeaturesBottomSheetUiModel = VerificationAndFeaturesBottomSheetUiModel(
            title = resources.getString(ResourceIds.verificationInfoTitle),
            idVerificationLabel = resources.getString(ResourceIds.verificationInfoParagraph),
            idVerificationText = "\u2022  ${resources.getString(ResourceIds.verificationInfoFirstBullet)}",
            addressVerificationLabel = resources.getString(ResourceIds.verificationInfoSectionTitle),
            addressVerificationsText = "\u2022  ${resources.getString(ResourceIds.verificationInfoSecondBulletFirst)}\n\n" +
                "\u2022  ${resources.getString(ResourceIds.verificationInfoSecondBulletSecond)}",
            notice = resources.getString(ResourceIds.verificationInfoFooter)
        )

        applyOnView { showBottomSheet(verificationAndFeaturesBottomSheetUiModel) }
    }

    /**
     * The screen event is tracked on every attach, so a screen that is re-attached reports it
     * again.
     */
    override fun attachView(view: VerificationAndFeaturesView) {
        super.attachView(view)
        analyticsTracker.trackEvent(VERIFICATION_AND_FEATURES_SCREEN)
    }

    private fun handleInvalidKycState() {
        applyOnView(VerificationAndFeaturesView::showGeneralError)
        errorLogger.logException(IllegalStateException("Invalid state for starting KYC"))
    }

    private fun startKyc() {
        analyticsTracker.trackEvent(VERIFICATION_AND_FEATURES_VERIFY_CLICKED)

        applyOnView(VerificationAndFeaturesView::showProgress)

        launchCoroutine {
            // A null status counts as a failure and leads to the general error below, not to a KYC
            // start.
            val status = kycRepository.getKycStatus(force = true)
            applyOnView {
                hideProgress()
                // startKyc(status) here resolves to the view's method taking the status, not this
                // presenter's private no-argument startKyc.
                if (status != null) startKyc(status) else showGeneralError()
            }
        }
    }

    private fun startReKyc() {
        applyOnView(VerificationAndFeaturesView::showProgress)

        launchCoroutine {
            // A failure to create the session shows the general error. The loading indicator is
            // hidden on both success and failure.
            runCatching { kycSdkRepository.createKycSession(KycSessionRequest(KYC_REVERIFICATION_TYPE)) }
                .onSuccess { session ->
                    applyOnView(VerificationAndFeaturesView::hideProgress)
                    // The session ID and secure code hash are handed to the SDK. Its outcome comes
                    // back later through handleKycSdkResult.
                    applyOnView { launchKycSdk(KycSdkInput(session.sessionId, session.secureCodeHash)) }
                }
                .onFailure {
                    applyOnView {
                        hideProgress()
                        showGeneralError()
                    }
                }
        }
    }

    /**
     * For example, isChecked = true with 24 hours opens the enable dialog with 24. isChecked =
     * false with 24 opens the disable dialog with 24.
     */
    override fun onGamblingBlockToggled(isChecked: Boolean, gamblingBlockedForHours: Int?) {
        when {
            // Both branches need non-null hours. Null hours shows the general error and logs, whatever
            // isChecked is.
            gamblingBlockedForHours != null && isChecked -> {
                applyOnView { showEnableBlockDialog(gamblingBlockedForHours) }
            }

            gamblingBlockedForHours != null && !isChecked -> {
                applyOnView { showDisabledBlockDialog(gamblingBlockedForHours) }
            }

            else -> {
                applyOnView(VerificationAndFeaturesView::showGeneralError)
                errorLogger.logException(IllegalStateException("gamblingBlockedForHours is null"))
            }
        }
    }

    override fun confirmEnableBlock() {
        // This is a var because the blocked state is assumed at first and swapped for the disabled
        // state only if activation throws. The chosen model is pushed to the view after the call
        // returns, whether it succeeded or not.
        var uiModel = gamblingBlockUiMapper.blockedState()
        launchCoroutine {
            runCatching { gamblingBlockRepository.activateGamblingBlock() }
                .onFailure {
                    // The failure is passed to the base error handling before the UI model is
                    // reverted, and a separate exception is then logged.
                    handleError(it)
                    uiModel = gamblingBlockUiMapper.disabledState()
                    errorLogger.logException(IllegalStateException("Gambling block activation error"))
                }
            applyOnView { showVerificationContent(uiModel) }
        }
    }

    override fun cancelEnableBlock() {
        // Updates the view only, with no repository call. Deactivation is requested in
        // confirmDisableBlock.
        val uiModel = gamblingBlockUiMapper.disabledState()
        applyOnView { showVerificationContent(uiModel) }
    }

    override fun confirmDisableBlock() {
        launchCoroutine {
            val result = gamblingBlockRepository.getGamblingBlockDeactivateResponse()
            // The pending state carries the hours still left from the deactivation response. For
            // example, 12 hours left gives pendingBlockState(12).
            val uiModel = gamblingBlockUiMapper.pendingBlockState(result.blockedForHoursLeft)
            applyOnView { showVerificationContent(uiModel) }
        }
    }

    /**
     * The user kept the block, so the toggle is returned to the blocked state without any
     * repository call.
     */
    override fun cancelDisableBlock() {
        val blockedState = gamblingBlockUiMapper.blockedState()
        applyOnView { showVerificationContent(blockedState) }
    }

    /**
     * The event names are visible for testing so that tests can check which events were tracked.
     */
    companion object {
        @VisibleForTesting
        const val VERIFICATION_AND_FEATURES_INFO_CLICKED = "verify_and_features_info_clicked"

        @VisibleForTesting
        const val VERIFICATION_AND_FEATURES_SCREEN = "verify_and_features_screen"

        @VisibleForTesting
        const val VERIFICATION_AND_FEATURES_VERIFY_CLICKED = "verify_and_features_verify_clicked"

        /**
         * Sent as the request type when creating the re-verification session in startReKyc.
         */
        private const val KYC_REVERIFICATION_TYPE = "re_kyc"
    }
}
