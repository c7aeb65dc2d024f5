/*
 * Implements SignUpNavigator by passing each request to the start function of SignUpActivity's
 * companion, so callers can open sign-up without referring to the activity itself.
 */
package com.solvibex.skrillpayments.v2.ui.registration

import android.app.Activity
import app.auth.SignUpNavigator

class SignUpNavigatorImpl(
    private val signUpActivityCompanion: SignUpActivity.Companion,
) : SignUpNavigator {

    override fun startSignUp(from: Activity, redirectId: String?) {
        signUpActivityCompanion.start(from, redirectId = redirectId)
    }

    override fun startSignUpWithDetails(
        from: Activity,
        email: String?,
        firstName: String?,
        lastName: String?,
    ) {
        // Details are passed by position, so their order must match start's parameters; no
        // redirectId is passed here.
        signUpActivityCompanion.start(from, email, firstName, lastName)
    }
}
