/*
 * Provides the checkout login screen: it wires the email and password fields and buttons to the
 * presenter and forwards challenge results back to it. bindViews binds listeners first and then
 * sets up the presenter in a fixed order; after that the presenter drives the view through text
 * setters, error toggles, button state and navigation calls. Security-token and instrument
 * challenges are started with a request code, and onActivityResult passes their result on with the
 * configuration and current email added. start packs an AuthenticationConfiguration into the
 * launch intent, and fromIntent reads it back.
 */
package com.solvibex.skrillpayments.v2.ui.checkout

import android.app.Activity
import android.content.Intent
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import com.fenretia.wallet.activation.databinding.ActivityLoginBinding
import com.solvibex.skrillpayments.v2.authentication.presentation.challenge.InstrumentChallengeActivity
import com.solvibex.skrillpayments.v2.authentication.presentation.challenge.SecurityTokenActivity
import com.solvibex.skrillpayments.v2.ui.checkout.base.BaseCheckoutActivity
import com.fenretia.wallet.utils.bindText
import com.fenretia.wallet.utils.showError

/**
 * Type arguments are the view contract, the presenter and the binding generated for
 * R.layout.activity_login.
 */
class CheckoutLoginActivity : BaseCheckoutActivity<CheckoutLoginView, LoginPresenter, ActivityLoginBinding>(),
        CheckoutLoginView {

    // ========================================================================
    // region VARIABLES
    // ========================================================================

    override val layoutResId: Int = R.layout.activity_login

    override val presenterClass: Class<LoginPresenter> = LoginPresenter::class.java

    // endregion

    // ========================================================================
    // region PUBLIC METHODS
    // ========================================================================

    override fun bindViews(config: AuthenticationConfiguration) {
        with(dataBinding) {
            // Each edit is forwarded, so the presenter sees the value as it changes and not only
            // when login is pressed.
            emailEditText.bindText { email ->
                presenter.emailChanged(email)
            }

            passwordEditText.bindText { password ->
                presenter.passwordChanged(password)
            }

            // Login reads the field texts at the moment the block runs, always sends
            // rememberPasswordEnabled as false and builds a fresh service configuration each time.
            c.w(loginButton) {
                with(presenter) {
                    login(
                        activity = this@CheckoutLoginActivity,
                        email = emailEditText.text.toString(),
                        password = passwordEditText.text.toString(),
                        rememberPasswordEnabled = false,
                        serviceConfig = AuthenticationConfigProvider.provide(this@CheckoutLoginActivity)
                    )
                }
            }

            // Passes whatever email is currently typed, which may be empty.
            c.w(forgotPassword) {
                presenter.onForgotPassword(emailEditText.text.toString())
            }

            // The register action receives only the service configuration, not the typed email.
            c.w(register) {
                presenter.onRegisterClicked(AuthenticationConfigProvider.provide(this@CheckoutLoginActivity))
            }
        }

        // Listeners are already bound above; the presenter is initialized, given the
        // configuration, attached and told the view is ready, in that order.
        with(presenter) {
            initialize()
            setConfiguration(config)
            attachView(this@CheckoutLoginActivity, config)
            onViewReady()
        }
    }

    override fun loadConfiguration() {
        // Uses the configuration that start put into this activity's launch intent.
        presenter.attachView(this, intent.fromIntent())
    }

    override fun setEmailEnabled(isEnabled: Boolean) {
        dataBinding.emailEditText.isEnabled = isEnabled
    }

    override fun setEmail(email: String) {
        dataBinding.emailEditText.setText(email)
    }

    override fun showEmailError(isShown: Boolean, errorMessageResId: Int) {
        // The resource id is resolved only when the error is shown, so any id is accepted when
        // hiding; null clears the error.
        val error = if (isShown) getString(errorMessageResId) else null
        dataBinding.emailEditContainer.showError(error)
    }

    override fun setPassword(password: String) {
        dataBinding.passwordEditText.setText(password)
    }

    override fun showPasswordError(isShown: Boolean) {
        // The password error text is always field_required.
        val error = if (isShown) getString(R.string.field_required) else null
        dataBinding.passwordEditContainer.showError(error)
    }

    override fun setLoginButtonEnabled(isEnabled: Boolean) {
        dataBinding.loginButton.isEnabled = isEnabled
    }

    override fun openUrl(url: String) {
        // The string is converted to a Uri and handed to AuthenticationConfigProvider.open.
        AuthenticationConfigProvider.open(this, url.toUri())
    }

    override fun openSecurityToken(email: String, scope: String?, hint: String?, requestCode: Int) {
        // The request code comes back in onActivityResult, which lets the presenter tell which
        // challenge finished; the origin is fixed to "wallet_checkout".
        SecurityTokenActivity.start(this, requestCode) {
            setEmail(email)
            setScope(scope)
            setHint(hint)
            setOrigin("wallet_checkout")
        }
    }

    override fun openInstrumentChallenge(email: String, password: String, scope: String?, hint: String?, challengeType: String, challengeHint: String, requestCode: Int) {
        // Unlike the security token, this challenge also receives the typed password and the
        // challenge type and hint.
        InstrumentChallengeActivity.start(this, requestCode) {
            setEmail(email)
            setPassword(password)
            setScope(scope)
            setHint(hint)
            setChallengeType(challengeType)
            setChallengeHint(challengeHint)
            setOrigin("wallet_checkout")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null result is replaced by an empty Intent, so extras can still be added and the
        // presenter always receives data.
        val dataIntent = data ?: Intent()

        // The configuration is read again from this activity's intent and the email from the field
        // at result time; they overwrite any extras with the keys "authentication_configuration"
        // or "email" in the returned data.
        presenter.handleResult(
            activity = this,
            requestCode = requestCode,
            resultCode = resultCode,
            data = dataIntent
                    .putExtra("authentication_configuration", intent.fromIntent())
                    .putExtra("email", dataBinding.emailEditText.text.toString())
        )
    }

    companion object {

        @JvmStatic
        fun start(activity: Activity, configuration: AuthenticationConfiguration) {
            // putInto stores the configuration in the intent, where loadConfiguration and
            // onActivityResult read it through fromIntent.
            activity.startActivity(Intent(activity, CheckoutLoginActivity::class.java).putInto(configuration))
        }
    }

    // endregion
}
