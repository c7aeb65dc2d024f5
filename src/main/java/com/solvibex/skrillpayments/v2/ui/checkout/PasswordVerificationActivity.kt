/*
 * Hosts the password step of checkout: the screen is launched for a result, shows an email and
 * password form, and passes edits, the verify tap and returned sub-screen results to the
 * presenter. The presenter drives the screen back through the view callbacks: it toggles the
 * button and error, pre-fills fields, opens an instrument challenge or security token screen, or
 * finishes with RESULT_OK. The binding assigned in initView is shared by most callbacks, so they
 * rely on initView having run first.
 */
package com.solvibex.skrillpayments.v2.ui.checkout

import android.app.Activity
import android.content.Intent
import androidx.databinding.DataBindingUtil
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.PasswordVerificationBinding
import com.solvibex.skrillpayments.utils.KeyboardUtils
import com.solvibex.skrillpayments.v2.authentication.presentation.challenge.InstrumentChallengeActivity
import com.solvibex.skrillpayments.v2.authentication.presentation.challenge.SecurityTokenActivity
import com.solvibex.skrillpayments.v2.ui.checkout.base.BaseCheckoutActivity
import com.fenretia.wallet.utils.setErrorTextAndShow
import com.fenretia.wallet.utils.setTextChangedListener

public class PasswordVerificationActivity : BaseCheckoutActivity<PasswordVerificationView, PasswordPresenter, PasswordVerificationBinding>(), PasswordVerificationView {

    public companion object {
        /**
         * Puts the configuration on the intent and starts the screen for a result, so the caller
         * gets RESULT_OK back through its own onActivityResult once finishWithSuccess runs; the
         * screen slides up while the caller stays still.
         */
        public fun start(
            activity: Activity,
            requestCode: Int,
            configuration: AuthenticationConfiguration
        ) {
            val intent = Intent(activity, PasswordVerificationActivity::class.java).putConfiguration(configuration)
            activity.startActivityForResult(intent, requestCode)
            activity.overridePendingTransition(R.anim.challenge_slide_up, R.anim.do_not_move)
        }
    }

    // ============================= BINDING ============================================================================================================
    override val presenterClass: Class<PasswordPresenter> = PasswordPresenter::class.java
    override val layoutResId: Int = R.layout.activity_password_verification
    lateinit var binding: PasswordVerificationBinding

    // ============================= PRESENTER =====================================================================================
    override fun initView(config: AuthenticationConfiguration) {
        // This assignment is what setEmail, setPassword, setVerifyButtonEnabled and
        // finishWithSuccess read, so any of them called before initView would throw on the
        // uninitialized lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_password_verification)

        binding.apply {
            // Every edit goes to onPasswordChanged, which enables or disables the verify button
            // and shows or clears the required-field error.
            binding.passwordEditText.setTextChangedListener {
                presenter.onPasswordChanged(it)
            }

            // Email and password are read at tap time, and the configuration comes from
            // AuthenticationConfigProvider rather than the config passed to initView.
            verifyButton.setOnClickListener {
                this@PasswordVerificationActivity.presenter.login(this@PasswordVerificationActivity,
                    emailEditText.text.toString(),
                    passwordEditText.text.toString(),
                    false,
                    AuthenticationConfigProvider.provideConfiguration(this@PasswordVerificationActivity))
            }
        }
        // applyConfiguration pre-fills the email field when the configuration has one, and then
        // setup runs with the same config.
        presenter.apply {
            applyConfiguration(config)
            setup(this@PasswordVerificationActivity, config)
        }
    }

    override fun loadConfiguration() {
        presenter.setup(this, intent.configuration)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result is replaced with an empty Intent so that the configuration and the current
        // email can always be attached before the presenter handles it.
        val resultData = data ?: Intent()
        // The result is forwarded together with the checkout configuration and the entered email
        presenter.handleActivityResult(this, requestCode, resultCode, resultData.putExtra("authentication_configuration", intent.configuration).putExtra("email", dataBinding.emailEditText.text.toString()))
    }

    // ============================= PASS VERIFY PRESENTER =====================================================================================

    override fun setPasswordError(isShown: Boolean) {
        // A null text clears the container's error, so passing false removes any earlier "field
        // required" message.
        dataBinding.passwordEditContainer.setErrorTextAndShow(if (isShown) getString(R.string.field_required) else null)
    }

    override fun showErrorMessage(
        isShown: Boolean,
        errorMessageResId: Int
    ) {
    }

    override fun setEmail(email: String) {
        binding.emailEditText.setText(email)
    }

    override fun setPassword(password: String) {
        binding.passwordEditText.setText(password)
    }

    override fun setVerifyButtonEnabled(isEnabled: Boolean) {
        binding.verifyButton.isEnabled = isEnabled
    }

    override fun finishWithSuccess() {
        // The keyboard is hidden before the result is set and the screen closes.
        KeyboardUtils.hide(this, binding.passwordEditText)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The challenge screen is started for a result with this requestCode, so its outcome comes
     * back through onActivityResult above; the source is fixed to "wallet_checkout".
     */
    override fun openInstrumentChallenge(email: String, password: String, scope: String?, hint: String?, challengeType: String, challengeHint: String, requestCode: Int) {
        InstrumentChallengeActivity.start(this, requestCode) {
            setEmail(email)
            setPassword(password)
            setScope(scope)
            setHint(hint)
            setChallengeType(challengeType)
            setChallengeHint(challengeHint)
            setSource("wallet_checkout")
        }
    }

    /**
     * Unlike the instrument challenge, only the email is passed here, with no password or
     * challenge fields; the result also returns through onActivityResult.
     */
    override fun openSecurityToken(email: String, scope: String?, hint: String?, requestCode: Int) {
        SecurityTokenActivity.start(this, requestCode) {
            setEmail(email)
            setScope(scope)
            setHint(hint)
            setSource("wallet_checkout")
        }
    }
}
