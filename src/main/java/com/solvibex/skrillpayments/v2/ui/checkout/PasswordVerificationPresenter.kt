/*
 * Holds the password screen's presentation logic, built on the shared checkout
 * username-and-password presenter that receives the tracker and interactors. It checks password
 * input, writes the configured email into the view, and ends the screen once a login result
 * arrives. Every view call goes through withView.
 */
package com.solvibex.skrillpayments.v2.ui.checkout

import android.os.Bundle
import analytics.AnalyticsHub as Tracker
import com.solvibex.skrillpayments.core.authentication.interactor.CheckForRootInteractor
import com.solvibex.skrillpayments.core.authentication.interactor.FetchStoredCredentialsInteractor
import com.solvibex.skrillpayments.core.authentication.interactor.LocalAccountRepository
import com.solvibex.skrillpayments.core.authentication.interactor.LoginWithUsernameAndPasswordInteractor
import com.solvibex.skrillpayments.v2.ui.checkout.base.BaseCheckoutUsernameAndPasswordPresenter

public class PasswordVerificationPresenter(
    tracker: Tracker,
    checkForRootInteractor: CheckForRootInteractor,
    fetchStoredCredentialsInteractor: FetchStoredCredentialsInteractor,
    loginWithUsernameAndPasswordInteractor: LoginWithUsernameAndPasswordInteractor,
    resetPasswordInteractor: LocalAccountRepository
) : BaseCheckoutUsernameAndPasswordPresenter<PasswordVerificationView>(
    tracker,
    checkForRootInteractor,
    fetchStoredCredentialsInteractor,
    loginWithUsernameAndPasswordInteractor,
    resetPasswordInteractor
), PasswordPresenter {

    /**
     * A null, empty or whitespace-only password counts as empty: "   " disables the button and
     * shows the error, while "a" enables the button and clears the error.
     */
    override fun onPasswordChanged(password: String?) {
        val isEmpty = password.isNullOrBlank()
        withView { view ->
            view.setVerifyButtonEnabled(!isEmpty)
            view.setPasswordError(isEmpty)
        }
    }

    override fun onRestoreState(additionalArgs: Bundle?) {
    }

    /**
     * When the configuration has no email, the field is left as it is.
     */
    override fun applyConfiguration(configuration: AuthenticationConfiguration) {
        configuration.email?.let {
            withView { view -> view.setEmail(it) }
        }
    }

    /**
     * Every login result finishes the screen with success, and isSmartLogin and redirectUrl are
     * not used.
     */
    override fun onLoginResult(isSmartLogin: Boolean, redirectUrl: String) {
        withView { it.finishWithSuccess() }
    }
}
