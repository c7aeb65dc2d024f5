/*
 * Hosts the Plaid Link update flow. A caller starts it through UpdateAccountContract with a link
 * token, and onCreate hands that token to the presenter. The presenter asks the view to launch
 * Link, and the Link result returns to the presenter, which picks one of three finish methods.
 * Each finish method sets a result code that UpdateAccountResultParser turns into a PlaidResult
 * for the caller.
 */
package com.fenretia.wallet.plaid.ui.updateaccount

import activityresult.ParsingResultContract
import activityresult.getOptionalStringExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.pelleza.link.OpenPlaidLink
import com.pelleza.link.configuration.LinkTokenConfiguration
import app.plaid.PlaidResult
import app.auth3.NextStep

class PlaidUpdateAccountActivity :
    UpdateAccountHiltActivity<UpdateAccountView, UpdateAccountPresenter>(), UpdateAccountView {

    override val presenterClass: Class<UpdateAccountPresenter> = UpdateAccountPresenter::class.java

    /**
     * A missing extra yields an empty string, so the presenter always gets a non-null token.
     */
    private val linkToken by lazy {
        getOptionalStringExtra(EXTRA_LINK_TOKEN).orEmpty()
    }

    override fun getAuthMode(): NextStep {
        return NextStep.PIN
    }

    //region Activity methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter().handleLinkToken(linkToken)
    }
    //endregion

    //region Plaid
    private val linkLauncher: ActivityResultLauncher<LinkTokenConfiguration> =
        registerForActivityResult(OpenPlaidLink()) { linkResult ->
            getPresenter().handleLinkResult(linkResult)
        }

    /**
     * Relies on linkLauncher being registered during construction, since AndroidX requires
     * registration before the activity starts; the Link result comes back through its callback.
     */
    override fun openPlaidLink(linkToken: String) {
        val configuration = LinkTokenConfiguration.Builder()
            .token(linkToken)
            .build()
        linkLauncher.launch(configuration)
    }
    //endregion

    //region View
    override fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun finishWithCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun finishWithFailure() {
        setResult(RESULT_FAILED)
        finish()
    }
    //endregion

    class UpdateAccountContract : ParsingResultContract<String, PlaidResult>(UpdateAccountResultParser()) {
        override fun createIntent(context: Context, input: String): Intent =
            Intent(context, PlaidUpdateAccountActivity::class.java).putExtras(
                bundleOf(EXTRA_LINK_TOKEN to input)
            )
    }

    companion object {
        private const val EXTRA_LINK_TOKEN = "EXTRA_LINK_TOKEN"
        /**
         * A custom code distinct from RESULT_OK and RESULT_CANCELED, so the parser maps it to
         * FAILURE.
         */
        private const val RESULT_FAILED = 1000
    }
}
