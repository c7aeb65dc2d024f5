/*
 * Drives a screen that lets the user resend a verification email, or go back to password login
 * with the same email, for the address carried in an EmailVerificationConfig intent extra.
 * onCreate binds the layout, puts the email into the description text and hands both button taps
 * to the presenter. The presenter answers through the SignUpFlowContract callbacks: a toast on
 * success, OK dialogs for known errors, or a switch to PasswordLoginActivity. Back presses are
 * swallowed, so the buttons are the only way forward, and start is the entry point that attaches
 * the config under the key initConfig reads.
 */
package com.fenretia.wallet.activation.ui.emailverification

import activityresult.bindContentView
import activityresult.getRequiredParcelableExtra
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.addCallback
import annotations.MethodMarker
import com.fenretia.wallet.activation.databinding.ActivityEmailVerificationBinding
import com.fenretia.wallet.activation.ui.login.PasswordLoginActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import account.config.EmailVerificationConfig
import app.auth3.NextStep
import resources.string

public class EmailVerificationActivity :
    EmailVerificationBaseActivity<SignUpFlowContract, SuppressAccountContract>(),
    SignUpFlowContract {

    /**
     * Resolved on first use, which is the description text in onCreate, so a missing extra fails
     * as the screen is created rather than on a later tap.
     */
    private val config: EmailVerificationConfig by lazy { initConfig() }

    private lateinit var binding: ActivityEmailVerificationBinding

    /**
     * Reads the required config extra; loaded lazily on first access.
     */
    private fun initConfig(): EmailVerificationConfig =
        getRequiredParcelableExtra(
            "EXTRA_EMAIL_VERIFICATION_CONFIG",
            "Email verification config missing"
        )

    /**
     * Class token for the presenter contract; the presenter used in bindClickListeners is typed by
     * SuppressAccountContract.
     */
    override val presenterClass: Class<SuppressAccountContract> = SuppressAccountContract::class.java

    //region SignUpFlowContract implementation

    override fun onFlowCancelled() {
        // Reached after the presenter has sent the verification email and hidden progress.
        Toast.makeText(this, getString(string.account_activation_successful_toast), Toast.LENGTH_SHORT).show()
    }

    override fun getLoadingMode(): NextStep {
        return NextStep.NONE
    }

    /**
     * Presenter calls this for PushNotificationsNotRespondingError; all three dialogs share the
     * "ok_dialog" tag.
     */
    override fun onFlowStarted(): Unit =
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            string.account_activation_retry_not_sent_title,
            string.account_activation_retry_not_sent_description
        ).show(supportFragmentManager, "ok_dialog")

    /**
     * Presenter calls this for ResendMaxAccountExceededError.
     */
    override fun onFlowCompleted(): Unit =
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            string.account_activation_retry_sent_popup_title,
            string.account_activation_retry_sent_popup_description
        ).show(supportFragmentManager, "ok_dialog")

    /**
     * Presenter calls this for TokenNotFoundError.
     */
    override fun showFlowError() =
        ConfigurableDialogFragment.newOkDialogInstance(
            this,
            string.account_activation_accountlocked_popup_title,
            string.account_activation_retry_sent_popup_description
        ).show(supportFragmentManager, "ok_dialog")

    override fun onFlowRetry() {
        // finish removes this screen, so back from the login screen does not return here.
        PasswordLoginActivity.startWithEmail(this, config.email)
        finish()
    }

    //endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the empty callback is dropped when
        // the activity is destroyed.
        registerBackHandler()
        binding = bindContentView(ActivityEmailVerificationBinding::inflate)
        // String.format puts config.email into the format string, and this is the first read of
        // config.
        binding.imageWithDescription.setDescription(
            String.format(getString(string.account_activation_buttons_description), config.email)
        )
        bindClickListeners()
    }

    private fun registerBackHandler() {
        // Consumes back presses so they do nothing on this screen.
        onBackPressedDispatcher.addCallback(this) { }
    }

    private fun bindClickListeners() {
        // Second button starts the resend request in the presenter; first button leads to
        // onFlowRetry.
        binding.secondButton.setOnClickListener { presenter.showSuppressAccount(config) }
        binding.firstButton.setOnClickListener { presenter.onSuppressAccountDismissed() }
    }

    public companion object {
        @MethodMarker
        public fun start(emailVerificationConfig: EmailVerificationConfig, from: Context) {
            // The extra key must match the one in initConfig or the screen fails on open.
            from.startActivity(
                Intent(from, EmailVerificationActivity::class.java)
                    .putExtra("EXTRA_EMAIL_VERIFICATION_CONFIG", emailVerificationConfig)
            )
        }
    }
}
