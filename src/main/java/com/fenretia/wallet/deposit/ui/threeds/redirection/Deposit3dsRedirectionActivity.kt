/*
 * Runs the 3-D Secure redirect step of a deposit as an activity that is started with
 * DepositAmountFlowParams and hands back a ThreeDsResult through DepositRedirectionContract.
 * Browser data and the flow params go to the view model. The view methods then record the
 * fund-uploads id, launch the redirect challenge into the fragment container, and forward redirect
 * URLs or POST bodies to the hosted fragment. Challenge success or failure goes back to the view
 * model. A final view method sets one of three custom result codes, with extras packed by
 * Deposit3dsResultParser, and then finishes.
 */
package com.fenretia.wallet.deposit.ui.threeds.redirection

import activityresult.ParsingResultContract
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.auth3.NextStep
import authentication.BrowserData
import com.fenretia.wallet.deposit.R
import com.fenretia.wallet.deposit.ui.threeds.Deposit3dsResultParser
import com.fenretia.wallet.deposit.ui.threeds.ThreeDsResult
import threeds.BrowserChallengeListener
import threeds.ThreeDsChallengeLauncher
import threeds.ChallengeWebListener as ThreeDsRedirectionApi
import deposit3.DepositAmountFlowParams
import deposit6.DepositFundsUpload
import deposit6.SuggestedActions
import javax.inject.Inject

internal class Deposit3dsRedirectionActivity :
    Deposit3dsRedirectionBaseActivity<Deposit3dsRedirectionView, Deposit3dsRedirectionContract>(),
    Deposit3dsRedirectionView,
    BrowserChallengeListener {

    /**
     * createIntent stores the params under the same key that parseFlowParams reads, and
     * Deposit3dsResultParser decodes the returned code and extras.
     */
    class DepositRedirectionContract : ParsingResultContract<DepositAmountFlowParams, ThreeDsResult>(Deposit3dsResultParser()) {
        override fun createIntent(context: Context, input: DepositAmountFlowParams): Intent =
            Intent(
                context,
                Deposit3dsRedirectionActivity::class.java
            ).putExtras(bundleOf(EXTRA_DEPOSIT_AMOUNT_FLOW_PARAMS to input))
    }

    /**
     * Only setCallbackUrls uses this, asking it to host the redirect challenge in
     * R.id.fragment_container.
     */
    @Inject
    lateinit var threeDsFlow: ThreeDsChallengeLauncher

    /**
     * Parsed on first read, in onChallengeSuccess or onBrowserDataReady, and a missing extra then
     * throws IllegalStateException.
     */
    private val flowParams: DepositAmountFlowParams by lazy { parseFlowParams() }

    override val viewModelClass: Class<Deposit3dsRedirectionContract> = Deposit3dsRedirectionContract::class.java

    /**
     * Kept across recreation because viewModel.init runs only on first creation, and onChallengeSuccess
     * still needs the id.
     */
    private var fundUploadsId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_deposit_3ds_redirection)
        // Only a first creation calls init, while a recreated activity takes the id back from the
        // bundle written in onSaveInstanceState.
        if (savedInstanceState == null) {
            viewModel.init()
        } else {
            fundUploadsId = savedInstanceState.getString(EXTRA_FUND_UPLOADS_ID)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored even when null, and getString on restore then also yields null.
        outState.putString(EXTRA_FUND_UPLOADS_ID, fundUploadsId)
    }

    override fun onChallengeFailure() {
        viewModel.onRedirectionFailure()
    }

    /**
     * fundUploadsId is passed as it stands and is still null if showFundUploadId has not run yet.
     */
    override fun onChallengeSuccess() {
        viewModel.onRedirectionSuccess(
            fundUploadsId = fundUploadsId,
            cvv = flowParams.cardCvv
        )
    }

    override fun showSuccess() {
        setResult(DEPOSIT_3DS_RESULT_SUCCESS)
        finish()
    }

    override fun showError(throwable: Throwable, suggestedActions: SuggestedActions?) {
        // packageFailure yields key/value pairs that are spread into the result bundle for the
        // parser to read back.
        setResult(
            DEPOSIT_3DS_RESULT_FAILURE,
            Intent().putExtras(
                bundleOf(
                    *Deposit3dsResultParser.packageFailure(throwable, suggestedActions)
                )
            )
        )
        finish()
    }

    /**
     * Expects the first attached fragment to implement ChallengeWebListener, imported here as
     * ThreeDsRedirectionApi. If there is no fragment or it is another type, the index or the cast
     * throws.
     */
    override fun showRedirectUrl(url: String) {
        (supportFragmentManager.fragments[0] as ThreeDsRedirectionApi).onRedirectRequested(url)
    }

    override fun setCallbackUrls(successCallbackUrl: String, failureCallbackUrl: String) {
        threeDsFlow.launchRedirect(
            successCallbackUrl = successCallbackUrl,
            failureCallbackUrl = failureCallbackUrl,
            fragmentManager = supportFragmentManager,
            containerViewId = R.id.fragment_container
        )
    }

    /**
     * Relies on the same first-fragment assumption as showRedirectUrl and passes the POST body
     * along as given.
     */
    override fun submitPost(url: String, postData: ByteArray) {
        (supportFragmentManager.fragments[0] as ThreeDsRedirectionApi).onPostRequested(url, postData)
    }

    override fun showFundsUpload(depositFundsUpload: DepositFundsUpload) {
        // The upload itself travels back in the result extras under code 102.
        setResult(
            DEPOSIT_3DS_RESULT_FRICTIONLESS,
            Intent().putExtras(
                bundleOf(
                    *Deposit3dsResultParser.packageFrictionless(
                        depositFundsUpload
                    )
                )
            )
        )
        finish()
    }

    override fun showFundUploadId(fundUploadsId: String) {
        this.fundUploadsId = fundUploadsId
    }

    override fun getAuthMethod(): NextStep = NextStep.PIN

    override fun onBrowserDataReady(browserData: BrowserData) {
        viewModel.onBrowserDataReceived(flowParams, browserData)
    }

    private fun parseFlowParams(): DepositAmountFlowParams =
        checkNotNull(
            intent.extras?.let {
                BundleCompat.getParcelable(it, EXTRA_DEPOSIT_AMOUNT_FLOW_PARAMS, DepositAmountFlowParams::class.java)
            }
        ) { "Missing required extra!" }

    companion object {
        private const val EXTRA_DEPOSIT_AMOUNT_FLOW_PARAMS = "EXTRA_DEPOSIT_AMOUNT_FLOW_PARAMS"
        private const val EXTRA_FUND_UPLOADS_ID = "EXTRA_FUND_UPLOADS_ID"

        // Result codes read back by Deposit3dsResultParser
        private const val DEPOSIT_3DS_RESULT_SUCCESS = 100
        /**
         * These codes differ from RESULT_OK (-1) and RESULT_CANCELED (0), so a finish without
         * setResult stays distinguishable.
         */
        private const val DEPOSIT_3DS_RESULT_FAILURE = 101
        private const val DEPOSIT_3DS_RESULT_FRICTIONLESS = 102
    }
}
