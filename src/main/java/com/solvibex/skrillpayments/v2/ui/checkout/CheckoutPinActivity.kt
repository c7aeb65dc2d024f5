/*
 * Lets the user authorize a checkout with a PIN typed on a secure keyboard or with a biometric
 * prompt. The AuthenticationConfiguration carried in the launching intent is handed to the
 * presenter and is reused for every navigation out of the screen. The presenter answers through
 * the CheckoutPinView callbacks, which show dialogs, reset input, open the URL or move to password
 * login. Both PIN paths submit the email shown in the account spinner as the account identity.
 */
package com.solvibex.skrillpayments.v2.ui.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.ActivityCheckoutPinBinding
import app.auth3.NextStep as AuthType
import com.solvibex.skrillpayments.shared.login.presentation.BiometricPromptHelper
import com.solvibex.skrillpayments.shared.login.presentation.showConfirmPrompt
import com.solvibex.skrillpayments.shared.login.presentation.showFingerprintPrompt
import com.solvibex.skrillpayments.shared.login.presentation.showRetryPrompt
import com.solvibex.skrillpayments.util.KeyboardUtils
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity
import com.solvibex.skrillpayments.v2.ui.login.AccountManagementActivity
import com.fenretia.wallet.gui.components.dialog.ConfirmationListener
import com.fenretia.wallet.gui.components.dialog.DialogFactory
import com.fenretia.wallet.gui.components.login.SecureKeyboard
import com.fenretia.wallet.gui.components.login.SecureKeyboardClientPresenter
import javax.crypto.Cipher
import kotlin.jvm.JvmStatic

class CheckoutPinActivity : BaseMvpActivity<CheckoutPinView, CheckoutPinContract>(), CheckoutPinView {

    companion object {

        @JvmStatic
        fun start(activity: Activity, configuration: AuthenticationConfiguration): Intent {
            // The configuration is stored in the intent extras here, and getConfiguration reads it
            // back in onCreate and in the navigation methods. The same intent is launched and
            // returned.
            val intent = AuthenticationConfigurationIntents.putConfiguration(Intent(activity, CheckoutPinActivity::class.java), configuration)
            activity.startActivity(intent)
            return intent
        }
    }

    override val viewModelClass = CheckoutPinContract::class.java
    override val authenticationMode = AuthType.NONE

    lateinit var binding: ActivityCheckoutPinBinding
    lateinit var biometricPromptHelper: BiometricPromptHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout_pin)

        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays while the
        // PIN is entered.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setupToolbar(R.id.toolbar, false)
        // Both helpers read from binding, so they must run after setContentView has assigned it.
        applyPinLayoutParams()
        setupSecureKeyboard()

        binding.spinnerAccounts.setOnClickListener { presenter.onAccountSpinnerClicked() }

        val configuration = AuthenticationConfigurationIntents.getConfiguration(intent)

        // The helper is created before the presenter calls because onConfigurationLoaded needs its
        // isAvailable flag.
        biometricPromptHelper = BiometricPromptHelper.create(this)

        with(presenter) {
            // Order matters: the presenter is initialized, then given the configuration and
            // biometric availability, and only then asked to load accounts.
            initialize()
            onConfigurationLoaded(configuration, biometricPromptHelper.isAvailable)

            loadAccounts()
        }
    }

    override fun showEmail(email: String) {
        binding.spinnerAccounts.text = email
    }

    override fun enableAccountSpinner() {
        binding.spinnerAccounts.isEnabled = true
    }

    override fun disableAccountSpinner() {
        binding.spinnerAccounts.isEnabled = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Every key event is passed to the secure keyboard first. The result of super is still
        // returned, so the key is not consumed here.
        KeyboardUtils.handleKeyEvent(keyCode, event, binding.secureKeyboard)
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Subscriptions are cleared on every pause. The presenter's onResume runs on each return
        // to the screen.
        clearDisposables()
    }

    override fun onResume() {
        super.onResume()

        presenter.onResume()
    }

    override fun showFingerprintDialog() {
        DialogFactory.showFingerprintPrompt(this, supportFragmentManager) { presenter.onFingerprintDismissed() }
    }

    private fun openLoginAndFinish() {
        CheckoutLoginActivity.start(this, AuthenticationConfigurationIntents.getConfiguration(intent))
        finish()
    }

    override fun authenticateWithCipher(cipher: Cipher) {
        // On success the PIN is submitted with the cipher the prompt returns, not the one passed
        // in, together with the spinner email. Choosing the fallback hands control back to the
        // presenter.
        val onSuccess = { success: Cipher -> presenter.submitPinWithCipher(binding.spinnerAccounts.text.toString(), success, AuthenticationConfigProvider.provide(this)) }
        val onFallback = { presenter.onBiometricFallback() }
        biometricPromptHelper.authenticate(
                cipher,
                onSuccess,
                onFallback,
                getString(R.string.login_title),
                getString(R.string.fingerprint_confirm_msg))
    }

    override fun showConfirmDialog() {
        DialogFactory.showConfirmPrompt(this, supportFragmentManager) { openLoginAndFinish() }
    }

    override fun openPasswordVerification(email: String?, requestCode: Int) {
        // If the email is null, no activity starts and nothing is shown.
        if (email != null) {
            PasswordVerificationActivity.start(this, requestCode, buildPasswordConfiguration(email))
        }
    }

    private fun buildPasswordConfiguration(email: String): AuthenticationConfiguration {
        // Every field except the email is copied unchanged from the configuration in this
        // activity's intent.
        val existingConfiguration = AuthenticationConfigurationIntents.getConfiguration(intent)

        return AuthenticationConfiguration(
                email,
                existingConfiguration.authType,
                existingConfiguration.accountId,
                existingConfiguration.isEmailDisabled,
                existingConfiguration.isPinRequired,
                existingConfiguration.url
        )
    }

    override fun showIncorrectPinDialog() {
        val dialog = DialogFactory.Builders.DialogBuilder(this).apply {
            title(getString(R.string.incorrect_pin))
            message(getString(R.string.pin_incorrect_retry_login_description))
            positiveButton(R.string.try_again_button_text, object : ConfirmationListener {
                override fun onConfirm() {
                    presenter.onRetryClicked()
                }
            })
            negativeButton(getString(R.string.log_in_button_text), object : ConfirmationListener {
                override fun onConfirm() {
                    // The presenter is told first, then the login screen opens and this activity
                    // finishes.
                    presenter.onLoginClicked()
                    openLoginAndFinish()
                }
            })
        }

        DialogFactory.create(dialog.build()).show(supportFragmentManager, "confirmation_dialog")
    }

    override fun showTooManyAttemptsDialog() {
        val dialog = DialogFactory.Builders.DialogBuilder(this).apply {
            title(getString(R.string.pin_incorrect_too_many_attempts_title))
            message(getString(R.string.pin_incorrect_too_many_attempts_description))
            // With too many attempts the only choice is to log in with a password. Unlike the
            // incorrect-PIN dialog, no retry is offered.
            positiveButton(R.string.log_in_button_text, object : ConfirmationListener {
                override fun onConfirm() {
                    openLoginAndFinish()
                }
            })
        }

        DialogFactory.create(dialog.build()).show(supportFragmentManager, "ok_dialog")
    }

    override fun showRetryDialog() {
        DialogFactory.showRetryPrompt(this, supportFragmentManager)
    }

    override fun openAccountManagement(requestCode: Int) {
        val intent = Intent(this, AccountManagementActivity::class.java)

        val configuration = AuthenticationConfigurationIntents.getConfiguration(this.intent)
        AuthenticationConfigurationIntents.putConfiguration(intent, configuration)

        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null result is replaced by an empty Intent, so the presenter always receives one. This
        // activity's configuration is added under "authentication_configuration", the key that
        // CheckoutLoginPresenter.restoreState reads.
        val result = data ?: Intent()
        presenter.handleActivityResult(this, requestCode, resultCode, result.putExtra("authentication_configuration", AuthenticationConfigurationIntents.getConfiguration(intent)))
    }

    override fun resetPinInput() {
        // Both the keyboard state and the entered-digit display are cleared. clearAndLockKeyboard
        // below resets only the keyboard and slides it up, leaving the digit display as it is.
        binding.secureKeyboard.reset()
        binding.pinEntriesView.clear()
    }

    override fun clearAndLockKeyboard() {
        binding.secureKeyboard.reset()
        binding.secureKeyboard.slideUp()
    }

    override fun openUrl(url: String) {
        AuthenticationConfigProvider.openUrl(this, UrlParser.parse(url))
        // The activity finishes once the URL is handed off, so the user cannot go back to the PIN
        // screen.
        finish()
    }

    private fun applyPinLayoutParams(): ConstraintLayout.LayoutParams {
        val pinLine = binding.pinEntriesView
        val layoutParams = pinLine.layoutParams as ConstraintLayout.LayoutParams
        // The dimension resources are converted to whole pixels for the current display density.
        val topMargin = resources.getDimensionPixelSize(R.dimen.account_login_pin_line_margin_top)
        val sideMargin = resources.getDimensionPixelSize(R.dimen.account_login_pin_line_margin_left_right)
        // The existing params object is changed in place. Top, left and right margins are set.
        layoutParams.setMargins(sideMargin, topMargin, sideMargin, 0)
        return layoutParams
    }

    private fun setupSecureKeyboard(): SecureKeyboard {
        return binding.secureKeyboard.apply {
            // Linking the digit display lets the keyboard update it as digits are typed.
            pinEntriesView = binding.pinEntriesView
            secureKeyboardClientPresenter = object : SecureKeyboardClientPresenter {
                override fun onPinEntered(pin: IntArray) {
                    // The PIN arrives as an IntArray and is sent along with the email currently
                    // shown in the account spinner.
                    presenter.submitPin(binding.spinnerAccounts.text.toString(), pin, AuthenticationConfigProvider.provide(this@CheckoutPinActivity))
                }

                override fun onPinReset() {
                    // Nothing to do on reset
                }

                override fun onPinCancelled() {
                    // Nothing to do on cancel
                }
            }
        }
    }
}
