/*
 * Drives a deposit through device fingerprinting, funds upload and an optional challenge, and
 * reports each step to a Deposit3dsView. startDeviceFingerprint asks the view to fingerprint.
 * onDeviceFingerprintSuccess uploads the deposit and either requests a challenge or hands over the
 * upload. onChallengeSuccess then requests authorisation and shows processed or an error.
 * Repository calls run in launchCoroutine inside runCatching, so any thrown failure reaches
 * showError.
 */
package com.fenretia.wallet.deposit.ui.threeds

import androidx.annotation.VisibleForTesting
import app.auth3.ModelProvider as PresenterFacade
import authentication.PlatformType
import com.fenretia.wallet.base.ui.BasePresenter
import deposit3.DepositAmountFlowParams
import deposit4.DepositRequestFactory
import deposit5.DepositPreviewRepository
import deposit6.DepositFundAuthParameters
import deposit6.DepositFundsAuth
import deposit6.DepositFundsUpload
import deposit6.DepositStatus
import threeds.DeviceFingerprintInput
import threeds.ThreeDsServiceFactory

internal class Deposit3dsPresenter(
    presenterFacade: PresenterFacade,
    private val depositPreviewRepository: DepositPreviewRepository,
    private val threeDsSharedApi: ThreeDsServiceFactory,
    private val previewDataFlowMapper: DepositRequestFactory
) : BasePresenter<Deposit3dsView>(presenterFacade), Deposit3dsContract {

    /**
     * This only wraps the three values into a DeviceFingerprintInput, and no repository call
     * happens here.
     */
    override fun startDeviceFingerprint(
        apiKey: String,
        accountId: String,
        cardBin: String
    ) {
        handleDeviceFingerprint(
            DeviceFingerprintInput(
                apiKey = apiKey,
                accountId = accountId,
                cardBin = cardBin
            )
        )
    }

    override fun onErrorReceived(throwable: Throwable) {
        applyOnView { showError(throwable, null) }
    }

    /**
     * With a CVV, this shows progress, requests authorisation for depositFundsId and passes the
     * result to handleUploadFundsS3DAuth. A repository exception goes to showError. A null CVV
     * never reaches the repository.
     */
    override fun onChallengeSuccess(depositFundsId: String, cvv: String?, authenticationId: String) {
        if (cvv != null) {
            applyOnView { showProgress() }
            launchCoroutine {
                runCatching {
                    depositPreviewRepository.requestAuth(
                        DepositFundAuthParameters(cvv, authenticationId),
                        depositFundsId
                    )
                }.onSuccess { result ->
                    handleUploadFundsS3DAuth(result)
                }.onFailure { throwable ->
                    applyOnView { showError(throwable, null) }
                }
            }
        } else {
            // The same exception instance is both shown on the view and sent to errorLogger.
            IllegalStateException("Missing required CVV parameter").apply {
                applyOnView { showError(this@apply, null) }
                errorLogger.logException(this)
            }
        }
    }

    /**
     * A challenge failure carries no cause, so a plain Throwable with a fixed message is reported
     * with no suggested actions.
     */
    override fun onChallengeFailure() {
        applyOnView { showError(Throwable("Challenge failure"), null) }
    }

    override fun onDeviceFingerprintSuccess(
        depositAmountFlowParams: DepositAmountFlowParams,
        apiKey: String,
        accountId: String,
        cardBin: String,
        deviceFingerprint: String
    ) {
        // Only the copy used to build the request gets the fingerprint. handleDepositFundsUpload
        // receives the original params and reads only cardCvv from them.
        launchCoroutine {
            runCatching {
                depositPreviewRepository.fundsUpload(
                    // Attach the collected device fingerprint to the upload request
                    this@Deposit3dsPresenter.previewDataFlowMapper.createRequestWithBrowserData(
                        depositAmountFlowParams.copy(deviceFingerprintId = deviceFingerprint)
                    )
                )
            }.onSuccess { depositFundsUpload ->
                handleDepositFundsUpload(
                    depositAmountFlowParams = depositAmountFlowParams,
                    depositFundsUpload = depositFundsUpload,
                    apiKey = apiKey
                )
            }.onFailure { throwable ->
                applyOnView { showError(throwable, null) }
            }
        }
    }

    private fun handleDeviceFingerprint(deviceFingerprintInput: DeviceFingerprintInput) {
        applyOnView { showDeviceFingerprint(threeDsType, deviceFingerprintInput) }
    }

    private fun handleDepositFundsUpload(
        depositAmountFlowParams: DepositAmountFlowParams,
        depositFundsUpload: DepositFundsUpload,
        apiKey: String
    ) {
        // A challenge is shown only when auth is required and no redirection came back.
        // Every other outcome, including required auth with a redirection, goes straight to
        // showDepositFundsUpload.
        if (depositFundsUpload.status == DepositStatus.S3D_AUTH_REQUIRED
            && depositFundsUpload.redirection == null
        ) {
            applyOnView {
                // A null card CVV is sent as an empty string, since this view parameter is
                // non-null.
                showS3DChallenge(
                    threeDsType = threeDsType,
                    depositFundsId = depositFundsUpload.id,
                    cvv = depositAmountFlowParams.cardCvv.orEmpty(),
                    apiKey = apiKey,
                    challengePayload = depositFundsUpload.challengePayload
                )
            }
        } else {
            applyOnView { showDepositFundsUpload(depositFundsUpload) }
        }
    }

    /**
     * Any status other than processed becomes a ThreeDsException built from errorMessage, and the
     * suggested actions are passed along.
     */
    private fun handleUploadFundsS3DAuth(uploadFundsS3DAuth: DepositFundsAuth) {
        if (uploadFundsS3DAuth.isS3DProcessed()) {
            applyOnView { showProcessed() }
        } else {
            applyOnView {
                showError(
                    throwable = ThreeDsException(uploadFundsS3DAuth.errorMessage),
                    suggestedActions = uploadFundsS3DAuth.suggestedActions
                )
            }
        }
    }

    /**
     * The comparison ignores case, so "processed" also counts.
     */
    private fun DepositFundsAuth.isS3DProcessed() = STATUS_PROCESSED.equals(
        status,
        ignoreCase = true
    )

    /**
     * This is recomputed on every read: WEB when the factory reports availability, MOBILE
     * otherwise.
     */
    private val threeDsType: PlatformType
        get() = when (threeDsSharedApi.isAvailable()) {
            true -> PlatformType.WEB
            else -> PlatformType.MOBILE
        }

    companion object {

        @VisibleForTesting
        const val STATUS_PROCESSED = "PROCESSED"
    }
}
