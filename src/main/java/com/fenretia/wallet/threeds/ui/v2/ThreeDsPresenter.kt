/*
 * Drives a 3-D Secure flow for a view by posting actions, each a function object that calls one
 * view method. Challenges and device fingerprinting branch on ThreeDsType: WEB hands the inputs
 * straight to the view, while MOBILE first calls CardinalInteractor inside launch and then posts
 * the PendingIntent or fingerprint string it returns. A challenge's outcome comes back through
 * onChallengeResult, which turns the Intent into a ThreeDsResult and posts either completion or an
 * error. Each entry point posts a loading or reset action before it branches.
 */
package com.fenretia.wallet.threeds.ui.v2

import android.app.PendingIntent
import android.content.Intent
import c80.CardinalInteractor
import com.fenretia.threedsecure.data.ChallengeResult
import com.fenretia.wallet.base.ui.BasePresenter
import k60.ThreeDsResult
import k60.ThreeDsType
import m80.ThreeDsContract
import m80.ThreeDsView
import s50.DeviceFingerprintInput
import app.auth3.ModelProvider as PresenterFacade

/**
 * The facade goes only to BasePresenter; CardinalInteractor is used only by the MOBILE branches.
 */
internal class ThreeDsPresenter(
    presenterFacade: PresenterFacade,
    private val cardinalInteractor: CardinalInteractor
) : BasePresenter<ThreeDsView>(presenterFacade), ThreeDsContract {

    override fun startChallenge(
        threeDsType: ThreeDsType,
        responseId: String,
        cvv: String?,
        apiKey: String,
        challengePayload: String
    ) {
        // Posted before the branch, so loading is requested ahead of both the web challenge and
        // the Cardinal intent lookup.
        post(ShowLoadingAction)

        when (threeDsType) {
            ThreeDsType.WEB -> post(
                WebChallengeAction(responseId, cvv, apiKey, challengePayload)
            )
            ThreeDsType.MOBILE -> handleCardinalPendingIntent(challengePayload)
        }
    }

    override fun onChallengeResult(intent: Intent?, responseId: String, cvv: String) {
        // A null intent skips parsing and posts ShowMissingResultAction; a non-null one is parsed
        // and routed on isSuccessful.
        intent?.let { validIntent ->
            val result = parseChallengeResult(validIntent)

            // Only a successful result reaches ChallengeResultAction; a failed one posts
            // ShowFailureAction, so the error code and message never reach the view.
            if (result.isSuccessful) {
                post(ChallengeResultAction(responseId, cvv, result))
            } else {
                post(ShowFailureAction)
            }
        } ?: run {
            post(ShowMissingResultAction)
        }
    }

    override fun startDeviceFingerprint(
        threeDsType: ThreeDsType,
        deviceFingerprintInput: DeviceFingerprintInput
    ) {
        // The view is reset before either fingerprint path starts.
        post(ResetViewAction)

        when (threeDsType) {
            ThreeDsType.WEB -> post(FingerprintInputAction(deviceFingerprintInput))
            ThreeDsType.MOBILE -> handleCardinalDeviceFingerprint(deviceFingerprintInput)
        }
    }

    private fun handleCardinalPendingIntent(payload: String) {
        launch {
            val pendingIntent = cardinalInteractor.getChallengeIntent(payload)
            post(PendingIntentAction(pendingIntent))
        }
    }

    private fun handleCardinalDeviceFingerprint(deviceFingerprintInput: DeviceFingerprintInput) {
        launch {
            // configure runs with the order id and BIN before collectDeviceFingerprint, and the
            // resulting string is posted only after both calls return.
            cardinalInteractor.configure(
                orderId = deviceFingerprintInput.orderId,
                bin = deviceFingerprintInput.bin
            )
            val data = cardinalInteractor.collectDeviceFingerprint(deviceFingerprintInput.fingerprintData)
            post(FingerprintResultAction(data))
        }
    }

    private fun parseChallengeResult(intent: Intent): ThreeDsResult {
        return ChallengeResult.fromIntent(intent).toResult()
    }

    /**
     * Arguments are positional, so they must follow ThreeDsResult's constructor order; a null
     * error leaves both error fields null.
     */
    private fun ChallengeResult.toResult() = ThreeDsResult(
        isSuccessful,
        authenticationId,
        error?.code,
        error?.message
    )

    private class PendingIntentAction(private val pendingIntent: PendingIntent) : (ThreeDsView) -> Unit {
        override fun invoke(view: ThreeDsView) {
            view.launchChallenge(pendingIntent)
        }
    }

    private class ChallengeResultAction(
        private val responseId: String,
        private val cvv: String,
        private val result: ThreeDsResult
    ) : (ThreeDsView) -> Unit {
        /**
         * A null transactionId is passed to the view as an empty string.
         */
        override fun invoke(view: ThreeDsView) {
            view.onChallengeCompleted(
                responseId = responseId,
                cvv = cvv,
                transactionId = result.transactionId.orEmpty()
            )
        }
    }

    private class FingerprintInputAction(private val deviceFingerprintInput: DeviceFingerprintInput) : (ThreeDsView) -> Unit {
        override fun invoke(view: ThreeDsView) {
            view.startWebDeviceFingerprint(deviceFingerprintInput)
        }
    }

    private class WebChallengeAction(
        private val responseId: String,
        private val cvv: String?,
        private val apiKey: String,
        private val challengePayload: String
    ) : (ThreeDsView) -> Unit {
        /**
         * A null cvv from startChallenge is passed on as an empty string.
         */
        override fun invoke(view: ThreeDsView) {
            view.startWebChallenge(
                responseId = responseId,
                cvv.orEmpty(),
                apiKey = apiKey,
                challengePayload = challengePayload
            )
        }
    }

    private class FingerprintResultAction(private val cardinalJwt: String) : (ThreeDsView) -> Unit {
        override fun invoke(view: ThreeDsView) {
            view.onDeviceFingerprintReady(cardinalJwt)
        }
    }

    /**
     * These actions carry no data, so each is a single object.
     */
    private object ShowLoadingAction : (ThreeDsView) -> Unit {
        override fun invoke(view: ThreeDsView) {
            view.showLoading()
        }
    }

    private object ShowFailureAction : (ThreeDsView) -> Unit {
        override fun invoke(view: ThreeDsView) {
            view.showChallengeError()
        }
    }

    /**
     * Calls the same view method as ShowFailureAction, so a missing intent and a failed result
     * look the same to the view.
     */
    private object ShowMissingResultAction : (ThreeDsView) -> Unit {
        override fun invoke(view: ThreeDsView) {
            view.showChallengeError()
        }
    }

    private object ResetViewAction : (ThreeDsView) -> Unit {
        override fun invoke(view: ThreeDsView) {
            view.resetView()
        }
    }
}
