/*
 * Runs a deposit's 3DS step and returns its outcome to the caller as an activity result. On first
 * creation, onCreate asks the presenter to start device fingerprinting using the extras written by
 * Contract. The presenter then calls showDeviceFingerprint, which starts threeDsFlow in the
 * fragment container. Fingerprint, challenge, cancel and error callbacks go back to the presenter.
 * The presenter ends the flow through showProcessed, showDepositFundsUpload or showError, which
 * set result code 100, 102 or 101 and finish; Contract parses the result through
 * Deposit3dsResultParser.
 */
package com.fenretia.wallet.deposit.ui.threeds

import activityresult.ParsingResultContract
import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import authentication.PlatformType
import com.fenretia.wallet.deposit.R
import com.fenretia.wallet.deposit.databinding.ActivityDeposit3dsBinding
import com.fenretia.wallet.gui.components.R as ComponentsR
import threeds.ChallengeEventListener
import threeds.DeviceFingerprintInput
import threeds.ThreeDsChallengeLauncher
import threeds.ChallengeResultListener as ThreeDsNavigation
import deposit3.DepositAmountFlowParams
import deposit6.DepositFundsUpload
import deposit6.SuggestedActions
import app.auth3.NextStep as AuthenticationType
class Deposit3dsActivity : Deposit3dsBaseActivity<Deposit3dsView, Deposit3dsContract>(),
    Deposit3dsView, ChallengeEventListener {

    /**
     * Each extra is read only on first access. A missing extra makes checkNotNull throw
     * IllegalStateException with the shared message, so the activity fails fast if it was started
     * without going through Contract.
     */
    private val depositAmountFlowParamsLazy = lazy {
        checkNotNull(intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                EXTRA_DEPOSIT_AMOUNT_FLOW_PARAMS,
                DepositAmountFlowParams::class.java
            )
        }) {
            "Deposit 3DS flow required parameters not provided!"
        }
    }
    private val apiKeyLazy = lazy {
        checkNotNull(intent.extras?.getString(EXTRA_API_KEY)) { "Deposit 3DS flow required parameters not provided!" }
    }
    private val accountIdLazy = lazy {
        checkNotNull(intent.extras?.getString(EXTRA_ACCOUNT_ID)) { "Deposit 3DS flow required parameters not provided!" }
    }
    private val cardBinLazy = lazy {
        checkNotNull(intent.extras?.getString(EXTRA_CARD_BIN)) { "Deposit 3DS flow required parameters not provided!" }
    }
    /**
     * These getters unwrap the lazies, so each extra is parsed once even though onCreate and
     * onFingerprintCompleted both read them.
     */
    private val depositAmountFlowParams: DepositAmountFlowParams
        get() = depositAmountFlowParamsLazy.value
    private val apiKey: String
        get() = apiKeyLazy.value
    private val accountId: String
        get() = accountIdLazy.value
    private val cardBin: String
        get() = cardBinLazy.value

    override val presenterClass = Deposit3dsContract::class.java

    // The 3DS challenge screen is hosted as the first fragment of this activity.
    private val navigation: ThreeDsNavigation
        get() = supportFragmentManager.fragments[0] as ThreeDsNavigation

    override fun getAuthenticationType(): AuthenticationType = AuthenticationType.PIN

    private lateinit var binding: ActivityDeposit3dsBinding
    /**
     * Must be assigned before the presenter calls showDeviceFingerprint, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var threeDsFlow: ThreeDsChallengeLauncher


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = bindContentView(ActivityDeposit3dsBinding::inflate)
        setupToolbar(ComponentsR.id.toolbar, true)
        title = getString(R.string.res_3dsVerificationTitle)
        // Skipped when the activity is recreated from saved state, so fingerprinting is not
        // started a second time for the same flow.
        if (savedInstanceState == null) {
            presenter().startDeviceFingerprint(apiKey, accountId, cardBin)
        }
    }

    override fun onError(throwable: Throwable) {
        presenter().onErrorReceived(throwable)
    }

    override fun onCancelled() {
        presenter().onChallengeFailure()
    }

    /**
     * packageFailure returns an array of key/value pairs that the spread operator passes to
     * bundleOf. The caller reads these extras with result code 101.
     */
    override fun showError(throwable: Throwable, suggestedActions: SuggestedActions?) {
        val intent = Intent().putExtras(
            bundleOf(*Deposit3dsResultParser.packageFailure(throwable, suggestedActions))
        )
        setResult(101, intent)
        finish()
    }

    override fun showProcessed() {
        Intent()
        // Result code 100 carries no extras.
        setResult(100)
        finish()
    }

    override fun showS3DChallenge(
        threeDsType: PlatformType,
        depositFundsId: String,
        cvv: String,
        apiKey: String,
        challengePayload: String
    ) {
        // Passes the challenge data to the fragment returned by navigation; depositFundsId is
        // passed as its responseId. That cast throws if no fragment is attached yet.
        navigation.onChallengeCompleted(
            threeDsType = threeDsType,
            responseId = depositFundsId,
            cvv = cvv,
            apiKey = apiKey,
            challengePayload = challengePayload
        )
    }

    override fun showDeviceFingerprint(
        threeDsType: PlatformType,
        deviceFingerprintInput: DeviceFingerprintInput
    ) {
        threeDsFlow.launchChallenge(
            threeDsType,
            deviceFingerprintInput,
            supportFragmentManager,
            R.id.three_ds_fragment_container
        )
    }

    override fun onChallengeResult(responseId: String, cvv: String?, authenticationId: String) {
        presenter().onChallengeSuccess(responseId, cvv, authenticationId)
    }

    /**
     * Sends the four launch extras together with the fingerprint, so the presenter does not need
     * to keep them between calls.
     */
    override fun onFingerprintCompleted(deviceFingerprint: String) {
        presenter().onDeviceFingerprintSuccess(
            depositAmountFlowParams = depositAmountFlowParams,
            apiKey = apiKey,
            accountId = accountId,
            cardBin = cardBin,
            deviceFingerprint = deviceFingerprint
        )
    }

    override fun showDepositFundsUpload(depositFundsUpload: DepositFundsUpload) {
        val intent = Intent().putExtras(
            bundleOf(*Deposit3dsResultParser.packageFrictionless(depositFundsUpload))
        )
        // Result code 102 carries the frictionless upload extras from packageFrictionless.
        setResult(102, intent)
        finish()
    }

    /**
     * Holds the four launch values. createIntent writes them as extras, and the lazies above read
     * them back.
     */
    data class Input(
        val depositAmountFlowParams: DepositAmountFlowParams,
        val apiKey: String,
        val accountId: String,
        val cardBin: String
    )

    /**
     * Builds the launch intent from Input. Result parsing is handled by Deposit3dsResultParser,
     * which turns the returned code and extras into a ThreeDsResult.
     */
    class Contract :
        ParsingResultContract<Input, ThreeDsResult>(Deposit3dsResultParser()) {

        override fun createIntent(context: Context, input: Input): Intent =
            Intent(context, Deposit3dsActivity::class.java).putExtras(
                bundleOf(
                    EXTRA_DEPOSIT_AMOUNT_FLOW_PARAMS to input.depositAmountFlowParams,
                    EXTRA_API_KEY to input.apiKey,
                    EXTRA_ACCOUNT_ID to input.accountId,
                    EXTRA_CARD_BIN to input.cardBin
                )
            )
    }

    /**
     * These keys are shared by createIntent and the lazy readers, so renaming one on only one side
     * makes that read fail with checkNotNull.
     */
    companion object {
        private const val EXTRA_DEPOSIT_AMOUNT_FLOW_PARAMS = "EXTRA_DEPOSIT_AMOUNT_FLOW_PARAMS"
        private const val EXTRA_API_KEY = "EXTRA_API_KEY"
        private const val EXTRA_ACCOUNT_ID = "EXTRA_ACCOUNT_ID"
        private const val EXTRA_CARD_BIN = "EXTRA_CARD_BIN"
    }
}
