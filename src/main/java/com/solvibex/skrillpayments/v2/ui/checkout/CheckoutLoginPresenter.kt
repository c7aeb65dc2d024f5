/*
 * Drives the checkout login screen. Typed email and password go into the LoginValidator. Once the
 * view starts, every validation event the validator emits is turned into one view action and
 * posted to the view. A successful login is tracked and then opens the redirect URL. A
 * configuration saved in a Bundle can reopen its URL without a new login, and a configuration can
 * prefill or lock the email field.
 */
package com.solvibex.skrillpayments.v2.ui.checkout

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.shared.login.domain.CheckForRootInteractor
import com.solvibex.skrillpayments.shared.login.domain.FetchStoredCredentialsInteractor
import com.solvibex.skrillpayments.shared.login.domain.LoginValidator
import com.solvibex.skrillpayments.shared.login.domain.LoginWithUsernameAndPasswordInteractor
import com.fenretia.wallet.activation.domain.interactor.ResetPasswordInteractor
import com.solvibex.skrillpayments.shared.login.presentation.AnalyticsEvents
import com.solvibex.skrillpayments.v2.ui.checkout.base.BaseCheckoutUsernameAndPasswordPresenter

class CheckoutLoginPresenter(
        tracker: Tracker,
        private val validator: LoginValidator,
        checkForRootInteractor: CheckForRootInteractor,
        fetchStoredCredentialsInteractor: FetchStoredCredentialsInteractor,
        loginWithUsernameAndPasswordInteractor: LoginWithUsernameAndPasswordInteractor,
        resetPasswordInteractor: ResetPasswordInteractor
) : BaseCheckoutUsernameAndPasswordPresenter<CheckoutLoginView>(tracker, checkForRootInteractor, fetchStoredCredentialsInteractor, loginWithUsernameAndPasswordInteractor, resetPasswordInteractor),
        LoginPresenter {

    override fun onViewStarted(owner: LifecycleOwner) {
        super.onViewStarted(owner)
        // The subscription starts only after the base start logic has run. It is passed to
        // addDisposable rather than kept in a field. The email and password setters below feed the
        // same validator whose events arrive here.
        addDisposable(validator.asFlowable().subscribe(::dispatchValidationEvent))
    }

    override fun onEmailChanged(email: String) {
        // The presenter does no checking itself; setting the validator property is the only input
        // path, and any outcome comes back through the subscription.
        validator.email = email
    }

    override fun onPasswordChanged(password: String) {
        validator.password = password
    }

    override fun onAuthenticationSuccess(isSmartLogin: Boolean, redirectUrl: String) {
        trackLoginSuccess(isSmartLogin)
        postToView { view -> view.openUrl(redirectUrl) }
    }

    override fun restoreState(additionalArgs: Bundle?) {
        // A null bundle, or one without a configuration under this key, leaves the screen as it
        // is. When the key is present, its URL is opened straight away.
        if (additionalArgs != null) {
            @Suppress("DEPRECATION")
            val configuration = additionalArgs.getParcelable<AuthenticationConfiguration>("authentication_configuration")
            configuration?.let {
                postToView { view -> view.openUrl(it.url) }
            }
        }
    }

    override fun applyConfiguration(configuration: AuthenticationConfiguration) {
        postToView { view ->
            configuration.email?.let { view.setEmail(it) }
            view.setEmailEnabled(!configuration.isEmailDisabled)
        }
    }

    private fun dispatchValidationEvent(event: LoginValidator.ValidationEvent) {
        // Each event maps to exactly one view call. The validity flags are inverted, so an
        // EmailValidationEvent with isValid false becomes showEmailError(true, messageResId).
        val action: (CheckoutLoginView) -> Unit = when (event) {
            is LoginValidator.ValidationEvent.EmailValidationEvent -> { view -> view.showEmailError(!event.isValid, event.messageResId) }
            is LoginValidator.ValidationEvent.PasswordValidationEvent -> { view -> view.showPasswordError(!event.isValid) }
            is LoginValidator.ValidationEvent.GeneralErrorEvent -> { view -> view.setLoginButtonEnabled(event.isEnabled) }
        }
        postToView(action)
    }

    private fun trackLoginSuccess(isSmartLogin: Boolean) {
        // For example, isSmartLogin true tracks "smart_lock_login_success". Both event names are
        // tagged with "wallet_checkout".
        val event = if (isSmartLogin) "smart_lock_login_success" else "username_and_password_login_success"
        tracker.track(AnalyticsEvents.create(event, "wallet_checkout"))
    }
}
