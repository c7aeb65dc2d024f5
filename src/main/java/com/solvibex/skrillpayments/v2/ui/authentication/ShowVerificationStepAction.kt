package com.solvibex.skrillpayments.v2.ui.authentication

import com.fenretia.wallet.activation.ui.login.PasswordLoginView
import verification.VerificationType

/**
 * Type is fixed at construction; only EMAIL_VERIFICATION selects a different screen.
 */
internal class ShowVerificationStepAction(val type: VerificationType) : (PasswordLoginView) -> Unit {
    override fun invoke(view: PasswordLoginView) {
        // Errors from earlier steps are hidden before either verification screen is shown.
        view.hideErrors()
        // E-mail verification has its own screen; every other type uses the default one
        when (type) {
            VerificationType.EMAIL_VERIFICATION -> view.showEmailVerification()
            else -> view.showDefaultVerification()
        }
    }
}
