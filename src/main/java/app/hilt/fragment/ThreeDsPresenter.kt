/*
 * Drives card authentication for web and mobile flows. startAuthentication shows progress and
 * collects a device fingerprint, either in the view for WEB or through the fingerprint service in
 * a coroutine for MOBILE. authenticate then records the challenge data on the view and starts the
 * challenge, as a web challenge or as a pending intent built from the payload. onChallengeResult
 * turns the returned intent into a result and reports either success or a challenge error.
 */
package app.hilt.fragment

import android.content.Intent
import app.challenge.ChallengeData as ChallengeData2
import authentication.ChallengeResultWrapper
import authentication.PlatformType
import com.fenretia.threedsecure.data.ChallengeResult
import com.fenretia.wallet.base.ui.BasePresenter
import app.auth3.ModelProvider as PresenterFacade
import threeds.DeviceFingerprintInput
import threeds.DeviceFingerprintService

class ThreeDsPresenter(
    presenterFacade: PresenterFacade,
    private val cardinalInteractor: DeviceFingerprintService
) : BasePresenter<ThreeDsView>(presenterFacade), ThreeDsPresenterContract {

    override fun startAuthentication(
        threeDsType: PlatformType,
        deviceFingerprintInput: DeviceFingerprintInput,
        challengeData: ChallengeData2?,
    ) {
        // Example: MOBILE with non-null challenge data returns here with no progress and no
        // fingerprint, while WEB always proceeds, even with challenge data.
        if (challengeData.hasChallengeData() and (threeDsType == PlatformType.MOBILE)) {
            return
        }

        applyOnView { showProgress() }
        when (threeDsType) {
            PlatformType.WEB -> applyOnView { startDeviceFingerprint(deviceFingerprintInput) }
            PlatformType.MOBILE -> handleDeviceFingerprint(deviceFingerprintInput)
        }
    }

    override fun authenticate(
        threeDsType: PlatformType,
        responseId: String,
        cvv: String,
        apiKey: String,
        challengePayload: String,
    ) {
        applyOnView {
            showChallenge(ChallengeData2(responseId, cvv))
            hideProgress()
        }
        when (threeDsType) {
            PlatformType.WEB -> applyOnView { showWebChallenge(responseId, cvv, apiKey, challengePayload) }
            PlatformType.MOBILE -> handlePendingIntent(challengePayload)
        }
    }

    override fun onChallengeResult(intent: Intent?, challengeData: ChallengeData2?) {
        // Throws IllegalStateException when challengeData is null, before the intent is even
        // checked.
        val challengeDataNotNull = checkNotNull(challengeData)
        if (intent != null) {
            with(parseChallengeResult(intent)) {
                if (isSuccessful) {
                    applyOnView {
                        // A missing authenticationId is sent as an empty string.
                        showAuthenticationResult(
                            challengeDataNotNull.responseId,
                            challengeDataNotNull.cvv,
                            authenticationId.orEmpty(),
                        )
                    }
                } else {
                    applyOnView { showChallengeError() }
                }
            }
        } else {
            applyOnView { showChallengeError() }
        }
    }

    private fun handleDeviceFingerprint(
        deviceFingerprintInput: DeviceFingerprintInput,
    ) {
        launchCoroutine {
            // Initialization with the key and account id runs first, before device data is
            // collected for cardBin.
            cardinalInteractor.initialize(deviceFingerprintInput.apiKey, deviceFingerprintInput.accountId)
            val deviceFingerPrint = cardinalInteractor.collectDeviceData(deviceFingerprintInput.cardBin)
            // A null fingerprint is sent as an empty string rather than skipped.
            applyOnView { sendDeviceFingerprint(deviceFingerPrint.orEmpty()) }
        }
    }

    private fun handlePendingIntent(payload: String) {
        launchCoroutine {
            val pendingIntent = cardinalInteractor.buildPendingIntent(payload)
            // A null pending intent means the challenge cannot start, so the view shows the error
            // instead.
            applyOnView { if (pendingIntent != null) startChallengeIntent(pendingIntent) else showChallengeError() }
        }
    }

    private fun parseChallengeResult(data: Intent) = ChallengeResult.fromIntent(data).toChallengeResult()

    /**
     * When there is no error, both the code and the message are left null.
     */
    private fun ChallengeResult.toChallengeResult() =
        ChallengeResultWrapper(this.isSuccessful, this.authenticationId, this.error?.getCode(), this.error?.getDetailedMessage())

    private fun ChallengeData2?.hasChallengeData(): Boolean = this != null
}
