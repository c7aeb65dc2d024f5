package com.fenretia.wallet.risk.ui.verificationandfeatures

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import app.verification.VerificationAndFeaturesBottomSheetUiModel
import app.auth3.ModelProvider as PresenterFacade
import app.risk.ui.GamblingBlockStatusMapper
import app.kyc.ui.KycContentMapper
import app.kyc2.KycResult
import app.kyc2.KycSdkInput
import kycstate.KycState
import app.risk.repository.GamblingBlockRepository
import app.risk.repository.KycSessionRepository
import app.resources3.ResourceIds
import com.fenretia.wallet.analytics.trackEvent
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.risk.api.kyc.model.KycSessionRequest
import com.fenretia.wallet.risk.domain.repository.KycRepository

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
     * null, clears the session and logs an exception.
     */
    override fun onKycStateChanged(state: KycState?) {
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

    override fun onResultReceived(result: KycResult) {
        when (result) {
            // Cancel and completion leave the view as it is. Only a failure clears the session.
            KycResult.Canceled, KycResult.Completed -> return
            is KycResult.Failure -> applyOnView(VerificationAndFeaturesView::clearSession)
        }
    }

    override fun onResume() {
        applyOnView(VerificationAndFeaturesView::hideProgress)

        launchCoroutine {
            val kycVerificationAndFeaturesResponse = kycRepository.getKycVerificationAndFeatures()
            val uiModel = verificationAndFeaturesMapper.mapResponse(kycVerificationAndFeaturesResponse)
            applyOnView {
                showVerificationAndFeatures(uiModel)
                // The feature count comes from the response's state, separately from the full UI
                // model above.
                showFeaturesCount(verificationAndFeaturesMapper.mapVerificationState(kycVerificationAndFeaturesResponse.state))
            }

            // Only the gambling block fetch is wrapped. If it fails, the error is shown and the
            // code still reaches hideLoadingIndicator below.
            runCatching {
                val gamblingBlockStatusResponse = gamblingBlockRepository.getGamblingBlockStatus()
                val blockedState = gamblingBlockUiMapper.toUiModel(gamblingBlockStatusResponse)
                applyOnView {
                    setBlockedHours(gamblingBlockStatusResponse.blockedHours)
                    showGamblingBlockState(blockedState)
                    showGamblingBlockRefreshed()
                }
            }
                .onFailure {
                    applyOnView(VerificationAndFeaturesView::showError)
                }
            applyOnView(VerificationAndFeaturesView::hideLoadingIndicator)
        }
    }

    override fun onVerificationInfoClicked() {
        analyticsHub.trackEvent(VERIFICATION_AND_FEATURES_INFO_CLICKED)

        val verificationAndFeaturesBottomSheetUiModel = VerificationAndFeaturesBottomSheetUiModel(
            title = resources.getString(ResourceIds.verificationInfoTitle),
            paragraphInfo = resources.getString(ResourceIds.verificationInfoParagraph),
            firstBulletString = "\u2022  ${resources.getString(ResourceIds.verificationInfoFirstBullet)}",
            sectionTitle = resources.getString(ResourceIds.verificationInfoSectionTitle),
            secondBulletString = "\u2022  ${resources.getString(ResourceIds.verificationInfoSecondBulletFirst)}\n\n" +
                "\u2022  ${resources.getString(ResourceIds.verificationInfoSecondBulletSecond)}",
            footerString = resources.getString(ResourceIds.verificationInfoFooter)
        )

        applyOnView { showVerificationInfo(verificationAndFeaturesBottomSheetUiModel) }
    }

    override fun attachView(view: VerificationAndFeaturesView) {
        super.attachView(view)
        // Tracked after super.attachView, so the screen event fires on every attach.
        analyticsHub.trackEvent(VERIFICATION_AND_FEATURES_SCREEN)
    }

    private fun handleInvalidKycState() {
        applyOnView(VerificationAndFeaturesView::clearSession)
        analyticsHub.logException(IllegalStateException("Invalid state for starting KYC"))
    }

    private fun startKyc() {
        analyticsHub.trackEvent(VERIFICATION_AND_FEATURES_VERIFY_CLICKED)

        applyOnView(VerificationAndFeaturesView::hideProgress)

        launchCoroutine {
            val status = kycRepository.getKycStatus(isTIS = true)
            applyOnView {
                hideLoadingIndicator()
                showKycSession(status)
            }
        }
    }

    private fun startReKyc() {
        applyOnView(VerificationAndFeaturesView::hideProgress)

        launchSafely {
            // A failure to create the session clears it. The loading indicator is hidden only on
            // success.
            runCatching { kycSdkRepository.createKycSession(KycSessionRequest(KYC_REVERIFICATION_TYPE)) }
                .onSuccess { session ->
                    applyOnView(VerificationAndFeaturesView::hideLoadingIndicator)
                    applyOnView { showKycSessionResponse(KycSdkInput(session.sessionId, session.secureCodeHash)) }
                }
                .onFailure {
                    applyOnView { clearSession() }
                }
        }
    }

    override fun onGamblingBlockToggled(isChecked: Boolean, gamblingBlockedForHours: Int?) {
        when {
            // Both branches need non-null hours. Null hours clears the session and logs, whatever
            // isChecked is.
            gamblingBlockedForHours != null && isChecked -> {
                applyOnView { setGamblingBlockEnabled(blockForHours = gamblingBlockedForHours) }
            }

            gamblingBlockedForHours != null && !isChecked -> {
                applyOnView { setGamblingBlockDisabled(blockedForHoursLeft = gamblingBlockedForHours) }
            }

            else -> {
                applyOnView(VerificationAndFeaturesView::clearSession)
                analyticsHub.logException(IllegalStateException("gamblingBlockedForHours is null"))
            }
        }
    }

    override fun onGamblingBlockEnableYesClicked() {
        // Starts as blocked and is only swapped for the disabled state if activation fails. The
        // state is shown after either outcome.
        var uiModel = gamblingBlockUiMapper.blockedState()
        launchSafely {
            runCatching { gamblingBlockRepository.activateGamblingBlock() }
                .onFailure {
                    handleError(it)
                    uiModel = gamblingBlockUiMapper.disabledState()
                    analyticsHub.logException(IllegalStateException("Gambling block activation error"))
                }
            applyOnView { showGamblingBlockState(uiModel) }
        }
    }

    override fun onGamblingBlockDisableClicked() {
        // Updates the view only, with no repository call. Deactivation is requested in
        // onGamblingBlockDisableYesClicked.
        val uiModel = gamblingBlockUiMapper.disabledState()
        applyOnView { showGamblingBlockState(uiModel) }
    }

    override fun onGamblingBlockDisableYesClicked() {
        launchCoroutine {
            val result = gamblingBlockRepository.getGamblingBlockDeactivateResponse()
            // The pending state uses the hours left that the deactivation response returns.
            val uiModel = gamblingBlockUiMapper.pendingBlockState(result.blockedForHoursLeft)
            applyOnView { showGamblingBlockState(uiModel) }
        }
    }

    override fun onGamblingBlockRefreshed() {
        val blockedState = gamblingBlockUiMapper.blockedState()
        applyOnView { showGamblingBlockState(blockedState) }
    }

    companion object {
        @VisibleForTesting
        const val VERIFICATION_AND_FEATURES_INFO_CLICKED = "verify_and_features_info_clicked"

        @VisibleForTesting
        const val VERIFICATION_AND_FEATURES_SCREEN = "verify_and_features_screen"

        @VisibleForTesting
        const val VERIFICATION_AND_FEATURES_VERIFY_CLICKED = "verify_and_features_verify_clicked"

        /**
         * Session type sent when creating a re-verification session.
         */
        private const val KYC_REVERIFICATION_TYPE = "re_kyc"
    }
}
