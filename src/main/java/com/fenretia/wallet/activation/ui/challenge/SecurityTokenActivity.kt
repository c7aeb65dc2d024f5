/*
 * Hosts the security-token entry screen. Callers launch it through SecurityTokenContract, which
 * packs a ChallengeConfig under extra_config and maps the finished activity's result with
 * ChallengeOutcomeParser. Each text change goes to the presenter, which answers through
 * setSubmitEnabled and showTokenError. A button click sends the current text, together with the
 * config fields, to submitChallenge, and the presenter then drives loading, errors and success
 * through the view methods.
 */
package com.fenretia.wallet.activation.ui.challenge

import activityresult.ParsingResultContract
import activityresult.bindContentView
import activityresult.getOptionalParcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.auth3.NextStep
import com.appdynamics.eumagent.runtime.c_2
import com.fenretia.wallet.activation.databinding.ActivitySecurityTokenBinding
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import resources.ConsentKeys

class SecurityTokenActivity : ChallengeActivityBase<SecurityTokenView, SecurityTokenPresenter>(),
    SecurityTokenView {

    class SecurityTokenContract :
        ParsingResultContract<ChallengeConfig, ChallengeOutcome>(ChallengeOutcomeParser()) {
        override fun createIntent(context: Context, input: ChallengeConfig): Intent {
            return Intent(context, SecurityTokenActivity::class.java).putExtra(
                "extra_config",
                input
            )
        }
    }

    override val presenterClass: Class<SecurityTokenPresenter>
        get() = SecurityTokenPresenter::class.java

    private lateinit var binding: ActivitySecurityTokenBinding

    // <editor-fold desc="view/presenter lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setupListeners runs and before any view method that touches
        // binding.input or binding.button.
        binding = bindContentView(ActivitySecurityTokenBinding::inflate)

        setupToolbar(R.id.toolbar, false)
        // The config is required: launching without extra_config makes the !! throw a
        // NullPointerException. It is read once here and captured by the click listener.
        setupListeners(getOptionalParcelableExtra<ChallengeConfig>("extra_config")!!)
    }

    override fun getNavigationMode() = NextStep.NONE
    // </editor-fold>

    // <editor-fold desc="view methods">
    override fun showErrorDialog() {
        val errorDialog = ConfigurableDialogFragment.newOkDialogInstance(
            context = this,
            title = R.string.error,
            message = ConsentKeys.temporary_error_title,
            onOkClickListener = { finishActivity() }
        )

        // With cancelling turned off, the OK button, which finishes the activity, is the way out.
        // Unless a result was set earlier, the caller then gets RESULT_CANCELED, which
        // ChallengeOutcomeParser maps to CanceledResult.
        errorDialog.isCancelable = false
        errorDialog.show(supportFragmentManager, "ok_dialog")
    }

    override fun setSubmitEnabled(isEnabled: Boolean) {
        binding.button.setIsEnabled(isEnabled)
    }

    override fun showTokenError(isShown: Boolean) {
        val errorMessage = if (isShown) getString(ConsentKeys.auth_email_password_invalid) else null
        binding.input.setErrorWithIcon(errorMessage, false)
    }

    override fun showDuplicateAccountsDialog() {
        ConfigurableDialogFragment.newLoginDuplicateAccountsDialog(
            context = this,
            title = ConsentKeys.login_duplicated_accounts_title,
            message = ConsentKeys.login_duplicated_accounts_message,
            onDismissListener = null,
            contactUrl = "https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm"
        ).show(supportFragmentManager, "ok_dialog")
    }
    // </editor-fold>

    // <editor-fold desc="listeners">
    private fun setupListeners(config: ChallengeConfig) {
        binding.input.afterTextChanged(::handleTokenInput)
        // Submit starts disabled and waits for the presenter to turn it on through
        // setSubmitEnabled after a token edit.
        binding.button.setIsEnabled(false)

        // click listener registered through the AppDynamics instrumentation
        c_2.C(binding.button) {
            submitToken(config, binding, it)
        }
    }

    /**
     * The callback's argument is ignored and the text is reread from the field, so the presenter
     * sees the same string that submitToken would send.
     */
    private fun handleTokenInput(@Suppress("UNUSED_PARAMETER") input: String) {
        presenter.onTokenChanged(binding.input.etInputText.text.toString())
    }

    private fun submitToken(config: ChallengeConfig, binding: ActivitySecurityTokenBinding, view: View) {
        // Only the token comes from the screen; email, scope, hint, redirect id and event source
        // are the launch config's values.
        presenter.submitChallenge(
            email = config.email,
            scope = config.scope,
            hint = config.hint,
            redirectId = config.redirectId,
            eventSource = config.eventSource,
            token = binding.input.etInputText.text.toString()
        )
    }
    // </editor-fold>

    private fun finishActivity() {
        finish()
    }

    companion object
}
