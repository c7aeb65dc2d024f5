/*
 * Runs the Plaid Link account-linking flow and hands its outcome back to the caller. In onCreate
 * the link token from the intent extras goes to the presenter, which calls back openPlaidLink.
 * That method launches Link through the result launcher and installs an event listener that
 * forwards each Link event with the session id. The presenter sorts the Link result into one of
 * three view callbacks. Each callback sets a distinct result code with extras from
 * LinkResultContract and finishes. AddAccountContract builds the starting intent from Input and
 * parses the result with LinkResultContract.
 */
package com.fenretia.wallet.plaid.ui.addaccountnative

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.fenretia.wallet.utils.BaseActivityContract
import com.fenretia.wallet.utils.getStringExtra
import com.pelleza.link.OpenPlaidLink
import com.pelleza.link.Plaid
import com.pelleza.link.configuration.LinkTokenConfiguration
import com.pelleza.link.result.LinkExit
import com.pelleza.link.result.LinkSuccessMetadata
import linkresult.LinkResultContract
import linkresult.LinkResultOutput

@Suppress("TooManyFunctions")
internal class PlaidAddAccountNativeActivity :
    BaseMvpActivity<PlaidAddAccountNativeContract.AddAccountView, PlaidAddAccountNativeContract.AddAccountPresenter>(),
    PlaidAddAccountNativeContract.AddAccountView {

    override val presenterClass: Class<PlaidAddAccountNativeContract.AddAccountPresenter> get() {
        return PlaidAddAccountNativeContract.AddAccountPresenter::class.java
    }

    override fun getAuthType(): AuthType {
        return AuthType.PIN
    }

    /**
     * Lazy, so the extra is read on first use, once the activity's intent is in place, not while
     * the field is being constructed.
     */
    private val linkToken: String by lazy {
        getStringExtra(LINK_TOKEN_EXTRA)
    }

    private val sessionId: String by lazy {
        getStringExtra(SESSION_ID_EXTRA)
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val linkLauncher: ActivityResultLauncher<LinkTokenConfiguration> =
        registerForActivityResult(OpenPlaidLink()) {
            presenter.onLinkResult(it)
        }

    override fun openPlaidLink(linkToken: String) {
        val configuration = LinkTokenConfiguration.Builder()
            .token(linkToken)
            .build()
        linkLauncher.launch(configuration)
        // Each event reaching the presenter is tagged with this activity's sessionId.
        registerLinkEventListener()
    }

    override fun onLinkExit(linkExit: LinkExit) {
        // RESULT_LINK_EXIT (1234) lets the caller tell an exit apart from RESULT_OK and
        // RESULT_LINK_CANCELLED (1000). The extras carry the sessionId together with the exit
        // data.
        setResult(RESULT_LINK_EXIT, Intent().putExtras(bundleOf(*LinkResultContract.createExitExtras(sessionId, linkExit))))
        finish()
    }

    override fun onLinkSuccess(plaidPublicToken: String, plaidMetadata: LinkSuccessMetadata) {
        setResult(
            RESULT_OK,
            Intent().putExtras(bundleOf(*LinkResultContract.createSuccessExtras(plaidPublicToken, plaidMetadata, sessionId)))
        )
        finish()
    }

    override fun onLinkCancelled() {
        // A cancellation returns only its result code, with no extras.
        setResult(RESULT_LINK_CANCELLED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.requestLinkToken(linkToken)
    }

    private fun registerLinkEventListener() {
        Plaid.setLinkEventListener { event ->
            presenter.onLinkEvent(sessionId, event)
        }
    }

    /**
     * Only the intent creation is written here; parsing the result to LinkResultOutput is done by
     * the LinkResultContract passed to the base class.
     */
    public class AddAccountContract :
        BaseActivityContract<Input, LinkResultOutput>(LinkResultContract()) {

        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, PlaidAddAccountNativeActivity::class.java)
                .putExtras(
                    bundleOf(
                        LINK_TOKEN_EXTRA to input.linkToken,
                        SESSION_ID_EXTRA to input.sessionId
                    )
                )
        }
    }

    public data class Input(
        val linkToken: String,
        val sessionId: String
    )

    internal companion object {

        private const val LINK_TOKEN_EXTRA = "EXTRA_LINK_TOKEN"
        private const val SESSION_ID_EXTRA = "EXTRA_SESSION_ID"

        /**
         * The caller's result parsing depends on these codes and on RESULT_OK staying distinct.
         */
        const val RESULT_LINK_EXIT = 1234
        const val RESULT_LINK_CANCELLED = 1000
    }
}
