/*
 * Connects the Plaid Link SDK to its caller: PlaidAddAccountContract starts this activity with a
 * link token and session id, and the result it finishes with is parsed by
 * PlaidAddAccountResultParser. On first creation the presenter is asked to show the token and
 * calls back onPlaidLinkToken, which opens Link and installs the Link event listener. The Link
 * result goes to the presenter, which picks onPlaidSuccess, onPlaidExit or onPlaidCancel; each
 * sets a result and finishes. While the listener is installed, events are passed on with the
 * session id, and onDestroy replaces the listener with a no-op.
 */
package com.fenretia.wallet.plaid.ui.addaccount.addnative

import activityresult.ParsingResultContract
import activityresult.getOptionalStringExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.auth3.NextStep
import com.pelleza.link.OpenPlaidLink
import com.pelleza.link.Plaid
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.event.LinkEvent
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkResult
import com.pelleza.link.result.LinkSuccessMetadata

class PlaidAddAccountNativeActivity :
    PlaidAddAccountNativeInjectingActivity<PlaidAddAccountCallback, PlaidAddAccountNativeContract>(),
    PlaidAddAccountCallback {

    companion object {
        private const val EXTRA_LINK_TOKEN = "EXTRA_LINK_TOKEN"
        private const val EXTRA_SESSION_ID = "EXTRA_SESSION_ID"
    }

    override val presenterClass = PlaidAddAccountNativeContract::class.java

    /**
     * Both extras are written by createIntent from Input; checkNotNull fails at first use if
     * either one is missing from the intent.
     */
    private val linkToken by lazy { checkNotNull(getOptionalStringExtra(EXTRA_LINK_TOKEN)) }
    private val sessionId by lazy { checkNotNull(getOptionalStringExtra(EXTRA_SESSION_ID)) }

    class PlaidAddAccountContract :
        ParsingResultContract<Input, PlaidAddAccountResult>(PlaidAddAccountResultParser()) {
        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, PlaidAddAccountNativeActivity::class.java)
                .putExtras(
                    bundleOf(
                        EXTRA_LINK_TOKEN to input.linkToken,
                        EXTRA_SESSION_ID to input.sessionId,
                    ),
                )
        }
    }

    data class Input(val linkToken: String, val sessionId: String)

    /**
     * Registered during construction, so the Link result can also be delivered to a recreated
     * instance of this activity.
     */
    private val plaidLinkLauncher: ActivityResultLauncher<LinkTokenConfiguration> =
        registerForActivityResult(OpenPlaidLink()) { onPlaidResult(it) }

    private fun onPlaidResult(result: LinkResult) {
        presenter.onLinkResult(result)
    }

    private fun registerLinkListener() {
        Plaid.setLinkEventListener { onLinkEvent(it) }
    }

    private fun onLinkEvent(event: LinkEvent) {
        presenter.onLinkEvent(sessionId, event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation Link has already been opened and its result still arrives through
        // plaidLinkLauncher, so only the event listener, which onDestroy cleared, is installed
        // again.
        if (savedInstanceState == null) {
            presenter.showLinkToken(linkToken)
        } else {
            registerLinkListener()
        }
    }

    override fun onDestroy() {
        // The listener is set on the Plaid object rather than on this activity, so a no-op
        // replaces the lambda that captures this instance before it is destroyed.
        Plaid.setLinkEventListener { }
        super.onDestroy()
    }

    override fun onPlaidLinkToken(linkToken: String) {
        val configuration = LinkTokenConfiguration.Builder()
            .token(linkToken)
            .build()

        plaidLinkLauncher.launch(configuration)
        // The listener is set after the launch request, so events are passed on from the Link
        // session that this launch opens.
        registerLinkListener()
    }

    override fun onPlaidCancel() {
        // A cancellation sets only a result code, with no data intent for the parser to read.
        setResult(1000)
        finish()
    }

    override val nextStep: NextStep get() = NextStep.PIN

    override fun onPlaidExit(linkExit: LinkExit) {
        // The exit details are packaged with the session id into the extras of the result intent.
        setResult(
            1234,
            Intent().putExtras(
                bundleOf(
                    *PlaidAddAccountResultParser.packageExitResult(
                        sessionId = sessionId,
                        exit = linkExit,
                    ),
                ),
            ),
        )
        finish()
    }

    override fun onPlaidSuccess(plaidPublicToken: String, plaidMetadata: LinkSuccessMetadata) {
        // The public token, metadata and session id are spread into the extras that the contract's
        // parser reads on the caller's side.
        setResult(
            RESULT_OK,
            Intent().putExtras(
                bundleOf(
                    *PlaidAddAccountResultParser.packageResult(
                        plaidPublicToken = plaidPublicToken,
                        plaidMetadata = plaidMetadata,
                        sessionId = sessionId,
                    ),
                ),
            ),
        )
        finish()
    }
}
