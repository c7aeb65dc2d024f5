/*
 * Runs a 3DS authentication screen. The platform type and fingerprint input from newInstance's
 * arguments go to the presenter in onViewCreated, and the presenter drives the flow back through
 * the ThreeDsView methods. Those methods swap a fingerprint or web challenge child fragment into
 * Ids.container, launch a PendingIntent through cardinalChallengeLauncher, or report outcomes to
 * the hosting context as a ChallengeEventListener. challengeData is the one piece of state kept
 * across recreation: showChallenge stores it, onSaveInstanceState persists it, and it goes to
 * startAuthentication and, with each launcher result, to onChallengeResult.
 */
package com.fenretia.wallet.threeds.ui.v2

import activityresult.getRequiredParcelable
import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import authentication.PlatformType
import app.challenge.ChallengeData as ChallengeData2
import com.fenretia.wallet.threeds.databinding.FragmentThreeDsBinding
import com.fenretia.wallet.threeds.ui.v2.challange.ChallengeFragment
import com.fenretia.wallet.threeds.ui.v2.fingerprint.DeviceFingerprintFragment
import app.hilt.fragment.CydeTo
import app.hilt.fragment.IntentSenderLauncher
import app.hilt.fragment.ThreeDsPresenterContract
import app.hilt.fragment.ThreeDsView
import app.threeds.Ids
import threeds.ChallengeEventListener
import threeds.ChallengeResultListener
import threeds.DeviceFingerprintInput

internal class ThreeDsFragment :
    CydeTo<ThreeDsView, ThreeDsPresenterContract, FragmentThreeDsBinding>(),
    ThreeDsView,
    ChallengeResultListener {

    /**
     * Lazily read on first use in onViewCreated; the error message points at newInstance, the only
     * shown place that puts this argument.
     */
    private val threeDsType by lazy {
        arguments.getRequiredParcelable<PlatformType>(
            ARGUMENT_THREE_DS_TYPE,
            "Fragment started without needed arguments. Did you use newInstance()?"
        )
    }

    private val deviceFingerprintInput by lazy {
        arguments.getRequiredParcelable<DeviceFingerprintInput>(
            ARGUMENT_DEVICE_FINGERPRINT_INPUT,
            "Fragment started without needed arguments. Did you use newInstance()?"
        )
    }

    override val presenterClass = ThreeDsPresenterContract::class.java

    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThreeDsBinding =
        FragmentThreeDsBinding::inflate

    /**
     * Must be assigned before onViewCreated calls registerChallengeLauncher, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var cardinalChallengeLauncher: IntentSenderLauncher

    /**
     * Assigned in onAttach, so it is usable from then on.
     */
    private lateinit var threeDsEventListener: ChallengeEventListener

    /**
     * Null until showChallenge runs or a saved state restores it.
     */
    private var challengeData: ChallengeData2? = null

    private fun registerChallengeLauncher() {
        cardinalChallengeLauncher.registerCallback(this) {
            // challengeData is read when the result arrives, not at registration, so it reflects
            // the latest showChallenge call.
            presenter.onChallengeResult(it.data, challengeData)
        }
    }

    override fun startChallengeIntent(pendingIntent: PendingIntent) {
        cardinalChallengeLauncher.launch(pendingIntent)
    }

    override fun startDeviceFingerprint(deviceFingerprintInput: DeviceFingerprintInput) {
        // Replacing the same container means the fingerprint and web challenge fragments never
        // show together.
        showChildFragment(DeviceFingerprintFragment.newInstance(deviceFingerprintInput))
    }

    override fun showChallengeError() {
        // A challenge error reaches the host as a cancellation, not as a separate error event.
        threeDsEventListener.onCancelled()
    }

    override fun showAuthenticationResult(responseId: String, cvv: String, authenticationId: String) {
        threeDsEventListener.onChallengeResult(responseId, cvv, authenticationId)
    }

    override fun sendDeviceFingerprint(deviceFingerprint: String) {
        threeDsEventListener.onFingerprintCompleted(deviceFingerprint)
    }

    override fun showChallenge(challengeData: ChallengeData2) {
        this.challengeData = challengeData
    }

    override fun showWebChallenge(responseId: String, cvv: String, apiKey: String, challengePayload: String) {
        showChildFragment(ChallengeFragment.newInstance(responseId, cvv, apiKey, challengePayload))
    }

    override fun onChallengeCompleted(
        threeDsType: PlatformType,
        responseId: String,
        cvv: String,
        apiKey: String,
        challengePayload: String
    ) {
        // Called with the values the child challenge fragment completed with, closing the loop
        // back into the presenter.
        presenter.authenticate(threeDsType, responseId, cvv, apiKey, challengePayload)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting context must implement ChallengeEventListener; any other host makes this
        // cast throw ClassCastException.
        threeDsEventListener = context as ChallengeEventListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null challengeData is stored as null and restores as null.
        outState.putParcelable(EXTRA_CHALLENGE_DATA, challengeData)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restores only on recreation; on first creation challengeData keeps whatever
        // showChallenge set, normally null.
        if (savedInstanceState != null) {
            challengeData =
                BundleCompat.getParcelable(savedInstanceState, EXTRA_CHALLENGE_DATA, ChallengeData2::class.java)
        }

        // Registered before startAuthentication so a result callback already exists if the
        // presenter launches a challenge straight away.
        registerChallengeLauncher()

        presenter.startAuthentication(threeDsType, deviceFingerprintInput, challengeData)
    }

    private fun showChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(Ids.container, fragment)
            .commitNow()
    }

    companion object {
        private const val ARGUMENT_THREE_DS_TYPE = "ARGUMENT_THREE_DS_TYPE"
        private const val ARGUMENT_DEVICE_FINGERPRINT_INPUT = "ARGUMENT_DEVICE_FINGERPRINT_INPUT"
        private const val EXTRA_CHALLENGE_DATA = "EXTRA_CHALLENGE_DATA"

        /**
         * Puts both required arguments; creating the fragment any other way leaves threeDsType and
         * deviceFingerprintInput unreadable.
         */
        fun newInstance(type: PlatformType, deviceFingerprintInput: DeviceFingerprintInput) = ThreeDsFragment().apply {
            arguments = bundleOf(
                ARGUMENT_THREE_DS_TYPE to type,
                ARGUMENT_DEVICE_FINGERPRINT_INPUT to deviceFingerprintInput
            )
        }
    }
}
